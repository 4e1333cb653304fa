/*
 * Stand-in for DBFlow's Operator, written from this project's callers: "column = ?" with its value.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String columnName;
    private final T value;

    private Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    public static <T> Operator<T> op(String columnName, T value) {
        return new Operator<>(columnName, value);
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(QueryBuilder.quoteIfNeeded(columnName));
        if (value == null) {
            query.append(" IS NULL");
        } else {
            // The value is bound as a "?" argument, whereas DBFlow's Operator writes the converted
            // value into the SQL text.
            query.append("=?");
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value.toString());
        }
    }
}
