/*
 * Builds one TableInfo per model class from its Table and Column annotations, including columns
 * declared on superclasses up to Model, and keeps it; of issues the CREATE TABLE for a table name
 * once until ActiveAndroid.initialize clears that record. values and load convert between a
 * model's fields and a SQLite row for Model.save and the From queries.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Part of the ActiveAndroid stand-in: a model class's table, columns, and the row mapping. */
public final class TableInfo {
    private static final Map<Class<?>, TableInfo> INFOS = new ConcurrentHashMap<>();
    private static final Set<String> CREATED = new HashSet<>();

    private final Class<? extends Model> type;
    private final String name;
    private final List<Field> fields = new ArrayList<>();

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        this.name = type.getAnnotation(Table.class).name();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Column.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
    }

    /** The table of this model class, made in the database when first asked for. */
    public static TableInfo of(Class<? extends Model> type) {
        TableInfo info = INFOS.computeIfAbsent(type, t -> new TableInfo(type));
        synchronized (CREATED) {
            if (CREATED.add(info.name)) {
                ActiveAndroid.getDatabase().execSQL(info.createSql());
            }
        }
        return info;
    }

    static void clearCreated() {
        synchronized (CREATED) {
            CREATED.clear();
        }
    }

    public String getName() {
        return name;
    }

    private String createSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name)
                .append("\" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields) {
            Column c = f.getAnnotation(Column.class);
            sb.append(", \"").append(c.name()).append("\" ").append(sqlType(f.getType()));
            if (c.unique()) {
                sb.append(" UNIQUE ON CONFLICT ").append(c.onUniqueConflict().name());
            }
        }
        return sb.append(")").toString();
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    /** A value as SQLite stores it: booleans as 1/0, models as their ids. */
    public static Object toSql(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof Model) {
            return ((Model) value).getId();
        }
        return value;
    }

    ContentValues values(Model model) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field f : fields) {
            String col = f.getAnnotation(Column.class).name();
            Object v = toSql(f.get(model));
            if (v == null) {
                cv.putNull(col);
            } else if (v instanceof String) {
                cv.put(col, (String) v);
            } else if (v instanceof Double || v instanceof Float) {
                cv.put(col, ((Number) v).doubleValue());
            } else {
                cv.put(col, ((Number) v).longValue());
            }
        }
        return cv;
    }

    /** Reads the cursor's current row into a new model; model columns load the row they point at. */
    @SuppressWarnings("unchecked")
    public <T extends Model> T load(Cursor cursor) {
        try {
            Model m = type.getDeclaredConstructor().newInstance();
            m.setId(cursor.getLong(cursor.getColumnIndexOrThrow("Id")));
            for (Field f : fields) {
                int i = cursor.getColumnIndex(f.getAnnotation(Column.class).name());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                if (t == String.class) {
                    f.set(m, cursor.getString(i));
                } else if (t == int.class || t == Integer.class) {
                    f.set(m, cursor.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(m, cursor.getLong(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(m, cursor.getInt(i) != 0);
                } else if (t == double.class || t == Double.class) {
                    f.set(m, cursor.getDouble(i));
                } else if (t == float.class || t == Float.class) {
                    f.set(m, cursor.getFloat(i));
                } else if (Model.class.isAssignableFrom(t)) {
                    f.set(m, Model.load((Class<? extends Model>) t, cursor.getLong(i)));
                }
            }
            return (T) m;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + type.getName(), e);
        }
    }
}
