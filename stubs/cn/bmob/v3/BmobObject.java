/*
 * Stand-in for the Bmob SDK's BmobObject, written from this project's callers: a row of the table
 * named after its class. The store lives in this process, filled by save.
 */
package cn.bmob.v3;

import cn.bmob.v3.listener.SaveListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BmobObject {
    static final Map<String, List<BmobObject>> TABLES = new HashMap<>();

    private String objectId;

    public String getTableName() {
        return getClass().getSimpleName();
    }

    /**
     * Adds this object to its table and reports its new id.
     */
    public void save(SaveListener<String> listener) {
        Bmob.checkInitialized();
        synchronized (TABLES) {
            objectId = UUID.randomUUID().toString();
            List<BmobObject> rows = TABLES.get(getTableName());
            if (rows == null) {
                rows = new ArrayList<>();
                TABLES.put(getTableName(), rows);
            }
            rows.add(this);
        }
        // Answers at once and never fails, unlike Bmob, which answers after a network call.
        listener.done(objectId, null);
    }

    /**
     * Empties every table.
     */
    public static void clearAll() {
        synchronized (TABLES) {
            TABLES.clear();
        }
    }

    static List<BmobObject> rows(String tableName) {
        synchronized (TABLES) {
            List<BmobObject> rows = TABLES.get(tableName);
            return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        }
    }
}
