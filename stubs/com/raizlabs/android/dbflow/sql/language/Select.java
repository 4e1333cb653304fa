/*
 * Stand-in for DBFlow's Select, written from this project's callers: what a query reads.
 */
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    private final String action;

    Select(String action) {
        this.action = action;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(action, table);
    }
}
