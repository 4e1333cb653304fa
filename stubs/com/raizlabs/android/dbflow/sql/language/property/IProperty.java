/*
 * Stand-in for DBFlow's IProperty, written from this project's callers: a column of a table.
 */
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
}
