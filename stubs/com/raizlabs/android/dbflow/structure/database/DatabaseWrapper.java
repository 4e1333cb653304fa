/*
 * Stand-in for DBFlow's DatabaseWrapper, written from this project's callers: an open Android
 * SQLite database.
 */
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * This is a class over one SQLiteDatabase, where DBFlow's DatabaseWrapper is an interface.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    public FlowCursor rawQuery(String query, List<String> args) {
        return new FlowCursor(database.rawQuery(query, args.toArray(new String[0])));
    }

    public void execSQL(String query, List<String> args) {
        database.execSQL(query, args.toArray());
    }
}
