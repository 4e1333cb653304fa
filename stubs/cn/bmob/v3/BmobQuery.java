/*
 * Stand-in for the Bmob SDK's BmobQuery, written from this project's callers: finds the rows of
 * one table in the in-process store.
 */
package cn.bmob.v3;

import cn.bmob.v3.listener.FindListener;

import java.util.ArrayList;
import java.util.List;

public class BmobQuery<T> {
    private final String tableName;

    public BmobQuery(String tableName) {
        this.tableName = tableName;
    }

    @SuppressWarnings("unchecked")
    public void findObjects(FindListener<T> listener) {
        Bmob.checkInitialized();
        List<T> result = new ArrayList<>();
        for (BmobObject row : BmobObject.rows(tableName)) {
            result.add((T) row);
        }
        // Answers at once, unlike Bmob's network query.
        listener.done(result, null);
    }
}
