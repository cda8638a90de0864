package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ActiveAndroid's From (see com.activeandroid.ActiveAndroid): the query chain. Each
 * where clause is joined to the others with AND; its arguments are bound, booleans as 1/0 and
 * models as their ids.
 */
public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private String orderBy;
    private String limit;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... whereArgs) {
        where.append(where.length() == 0 ? "(" : " AND (").append(clause).append(")");
        for (Object a : whereArgs) {
            Object v = TableInfo.toSql(a);
            args.add(v == null ? null : v.toString());
        }
        return this;
    }

    public From orderBy(String order) {
        orderBy = order;
        return this;
    }

    /** The matching rows (an empty list when none match); for a Delete, removes them and gives null. */
    public <T extends Model> List<T> execute() {
        TableInfo info = TableInfo.of(type);
        String[] a = args.toArray(new String[0]);
        String selection = where.length() == 0 ? null : where.toString();
        if (delete) {
            ActiveAndroid.getDatabase().delete("\"" + info.getName() + "\"", selection, a);
            return null;
        }
        List<T> rows = new ArrayList<>();
        try (Cursor c = ActiveAndroid.getDatabase().query("\"" + info.getName() + "\"", null, selection, a,
                null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                rows.add(info.load(c));
            }
        }
        return rows;
    }

    /** The first matching row, or null. */
    public <T extends Model> T executeSingle() {
        limit = "1";
        List<T> rows = execute();
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }
}
