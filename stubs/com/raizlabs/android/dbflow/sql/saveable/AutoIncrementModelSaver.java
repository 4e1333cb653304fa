/*
 * Stand-in for DBFlow's AutoIncrementModelSaver, written from this project's callers: a model
 * with no id yet is inserted without the id column, so SQLite assigns it.
 */
package com.raizlabs.android.dbflow.sql.saveable;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model) {
        Number id = getModelAdapter().getAutoIncrementingId(model);
        if (id == null || id.longValue() <= 0) {
            return insert(model, getModelAdapter().getInsertStatementQuery(), true);
        }
        return super.insert(model);
    }
}
