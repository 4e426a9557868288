// Stand-in for com.activeandroid.query.From (ActiveAndroid, not served): the where / and /
// orderBy / limit parts of a Select or Delete and running it. Clause values are always bound as
// "?" arguments.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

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
        return and(clause, whereArgs);
    }

    public From and(String clause, Object... whereArgs) {
        if (where.length() > 0)
            where.append(" AND ");
        where.append('(').append(clause).append(')');
        for (Object arg : whereArgs)
            args.add(TableInfo.toArg(arg));
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = Integer.toString(limit);
        return this;
    }

    private String table() {
        return "\"" + ActiveAndroid.getTableInfo(type).getTableName() + "\"";
    }

    private String whereSql() {
        return where.length() > 0 ? where.toString() : null;
    }

    private String[] argArray() {
        return args.toArray(new String[0]);
    }

    /** Runs the query; for a Delete, deletes the matching rows and returns an empty list. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        String table = table();
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        List<T> result = new ArrayList<>();
        if (delete) {
            db.delete(table, whereSql(), argArray());
            return result;
        }
        TableInfo info = ActiveAndroid.getTableInfo(type);
        Cursor cursor = db.query(table, null, whereSql(), argArray(), null, null, orderBy, limit);
        try {
            while (cursor.moveToNext())
                result.add((T) info.fromCursor(cursor));
        } finally {
            cursor.close();
        }
        return result;
    }

    /** The first matching row, or null. */
    public <T extends Model> T executeSingle() {
        if (!delete)
            limit = "1";
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        String sql = "SELECT COUNT(*) FROM " + table() + (where.length() > 0 ? " WHERE " + where : "");
        Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql, argArray());
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
