// Stand-in for com.activeandroid.Model (ActiveAndroid, not served): a row of its class's table,
// with the implicit Id column. save() inserts a new row or updates the saved one; delete() removes it.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {
    private Long mId;

    public final Long getId() {
        return mId;
    }

    final void setId(Long id) {
        mId = id;
    }

    public final Long save() {
        TableInfo info = ActiveAndroid.getTableInfo(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (mId == null)
            mId = db.insert("\"" + info.getTableName() + "\"", null, info.toValues(this));
        else
            db.update("\"" + info.getTableName() + "\"", info.toValues(this), TableInfo.ID + " = ?",
                    new String[]{mId.toString()});
        return mId;
    }

    public final void delete() {
        if (mId == null)
            return;
        TableInfo info = ActiveAndroid.getTableInfo(getClass());
        ActiveAndroid.getDatabase().delete("\"" + info.getTableName() + "\"", TableInfo.ID + " = ?",
                new String[]{mId.toString()});
        mId = null;
    }
}
