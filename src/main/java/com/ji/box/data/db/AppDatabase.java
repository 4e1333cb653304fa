/*
 * Holds the database name and schema version as static constants.
 */
package com.ji.box.data.db;

public class AppDatabase {
    public static final String NAME = "PasswordBoxDB";
    public static final int VERSION = 3;
}
