/*
 * Stand-in for DBFlow's FlowManager, written from this project's callers: it keeps the
 * application context and the registered database definitions, and finds a table's adapter.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FlowManager {
    private static Context context;
    private static final List<DatabaseDefinition> databases = new ArrayList<>();

    private FlowManager() {
    }

    /**
     * Registers the databases in place of any earlier ones; each opens on first use.
     */
    public static synchronized void init(Context context, DatabaseDefinition... definitions) {
        FlowManager.context = context.getApplicationContext();
        databases.clear();
        for (DatabaseDefinition definition : definitions) {
            databases.add(definition);
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        for (DatabaseDefinition database : databases) {
            if (database.getModelAdapterForTable(table) != null) {
                return database;
            }
        }
        // DBFlow throws InvalidDBConfiguration here; this stub throws IllegalArgumentException.
        throw new IllegalArgumentException("No database holds the table " + table.getName());
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
