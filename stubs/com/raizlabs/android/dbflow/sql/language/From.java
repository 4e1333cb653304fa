/*
 * Stand-in for DBFlow's From and Where, written from this project's callers: runs a select, a
 * count or a delete on one table, every value bound as an argument.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class From<T> {
    private final String action;
    private final Class<T> table;
    private final OperatorGroup where = OperatorGroup.clause();

    From(String action, Class<T> table) {
        this.action = action;
        this.table = table;
    }

    public From<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return this;
    }

    private String getQuery(List<String> args) {
        StringBuilder query = new StringBuilder(action).append(" FROM ")
                .append(FlowManager.getModelAdapter(table).getTableName());
        if (!where.isEmpty()) {
            query.append(" WHERE ");
            where.appendConditionToQuery(query, args);
        }
        return query.toString();
    }

    /**
     * The rows in table order, each loaded into a new model.
     */
    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<String> args = new ArrayList<>();
        List<T> list = new ArrayList<>();
        try (FlowCursor cursor = adapter.getWritableDatabase().rawQuery(getQuery(args), args)) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        }
        return list;
    }

    /**
     * True when the query's first column, a count for selectCountOf, is above zero.
     */
    public boolean hasData(DatabaseWrapper database) {
        List<String> args = new ArrayList<>();
        try (FlowCursor cursor = database.rawQuery(getQuery(args), args)) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }

    public void execute() {
        List<String> args = new ArrayList<>();
        FlowManager.getModelAdapter(table).getWritableDatabase().execSQL(getQuery(args), args);
    }
}
