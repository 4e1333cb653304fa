/*
 * Stand-in for DBFlow's Property, written from this project's callers: a typed column that makes
 * conditions.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String name;

    public Property(Class<?> table, String name) {
        this.name = name;
    }

    public Operator<T> eq(T value) {
        return Operator.op(name, value);
    }
}
