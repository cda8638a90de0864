package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

/**
 * Stand-in for ActiveAndroid's Model (see ActiveAndroid): a row of the table named by the
 * subclass's Table annotation, with an Id column that the database assigns.
 */
public abstract class Model {
    private Long mId;

    public final Long getId() {
        return mId;
    }

    final void setId(Long id) {
        mId = id;
    }

    /**
     * Inserts a new row, or updates this model's row once it has one. An insert that repeats a
     * unique column's value follows that column's conflict rule (REPLACE takes the old row's
     * place, IGNORE keeps the old row and leaves this model without an id).
     */
    public final Long save() {
        TableInfo info = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        try {
            if (mId == null) {
                long id = db.insert("\"" + info.getName() + "\"", null, info.values(this));
                mId = id < 0 ? null : id;
            } else {
                db.update("\"" + info.getName() + "\"", info.values(this), "Id=?",
                        new String[]{mId.toString()});
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return mId;
    }

    public final void delete() {
        TableInfo info = TableInfo.of(getClass());
        ActiveAndroid.getDatabase().delete("\"" + info.getName() + "\"", "Id=?", new String[]{String.valueOf(mId)});
        mId = null;
    }

    static <T extends Model> T load(Class<T> type, long id) {
        return new Select().from(type).where("Id=?", id).executeSingle();
    }
}
