/*
 * Tells DBFlow the database name and version from AppDatabase and registers the adapters for the
 * ClassesBean and PasswordBean tables. The application passes an instance of this class to
 * FlowManager.init at start.
 */
package com.ji.box.data.db;

import com.ji.box.data.bean.ClassesBean_Table;
import com.ji.box.data.bean.PasswordBean_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * The database of AppDatabase's name and version, holding both tables.
 */
public final class AppDatabase_Database extends DatabaseDefinition {

    public AppDatabase_Database() {
        addModelAdapter(new ClassesBean_Table(this));
        addModelAdapter(new PasswordBean_Table(this));
    }

    @Override
    public final String getDatabaseName() {
        return AppDatabase.NAME;
    }

    @Override
    public final int getDatabaseVersion() {
        return AppDatabase.VERSION;
    }
}
