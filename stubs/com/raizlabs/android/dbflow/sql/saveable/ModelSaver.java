/*
 * Stand-in for DBFlow's ModelSaver, written from this project's callers: writes a model through
 * its adapter's statements and bindings.
 */
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<T> {
    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    /**
     * Updates the row when it exists, else inserts it.
     */
    public boolean save(T model) {
        DatabaseWrapper wrapper = modelAdapter.getWritableDatabase();
        // If the row exists but the update changes no row, this returns false without inserting,
        // unlike DBFlow's ModelSaver, which then falls back to an insert.
        return modelAdapter.exists(model, wrapper) ? update(model) : insert(model) > -1;
    }

    public boolean update(T model) {
        DatabaseStatement statement = modelAdapter.getWritableDatabase()
                .compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    /**
     * Inserts with every column, the id included, and returns the row id.
     */
    public long insert(T model) {
        return insert(model, modelAdapter.getCompiledStatementQuery(), false);
    }

    protected long insert(T model, String query, boolean withoutId) {
        DatabaseStatement statement = modelAdapter.getWritableDatabase().compileStatement(query);
        try {
            if (withoutId) {
                modelAdapter.bindToInsertStatement(statement, model, 0);
            } else {
                modelAdapter.bindToStatement(statement, model);
            }
            long id = statement.executeInsert();
            if (id > -1) {
                modelAdapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }
}
