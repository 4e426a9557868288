// Stand-in for com.activeandroid.TableInfo (ActiveAndroid, not served): the table name and @Column
// fields of a Model class, read by reflection, and the conversion of those fields to and from rows.
// Stored types: int/Integer, long/Long, boolean/Boolean (0/1), float/double, String, Date (millis).
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {
    public static final String ID = "Id";

    private final Class<? extends Model> type;
    private final String tableName;
    private final Map<String, Field> columns = new LinkedHashMap<>();
    private final List<String> indexed = new ArrayList<>();

    TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        tableName = table != null ? table.name() : type.getSimpleName();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null)
                    continue;
                String name = column.name().isEmpty() ? field.getName() : column.name();
                field.setAccessible(true);
                columns.put(name, field);
                if (column.index())
                    indexed.add(name);
            }
        }
    }

    public String getTableName() {
        return tableName;
    }

    void create(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName)
                .append("\" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> e : columns.entrySet())
            sql.append(", \"").append(e.getKey()).append("\" ").append(sqlType(e.getValue().getType()));
        db.execSQL(sql.append(')').toString());
        for (String name : indexed)
            db.execSQL("CREATE INDEX IF NOT EXISTS \"index_" + tableName + "_" + name + "\" ON \""
                    + tableName + "\" (\"" + name + "\")");
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class)
            return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class)
            return "REAL";
        return "INTEGER";
    }

    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                String name = e.getKey();
                Object v = e.getValue().get(model);
                if (v == null)
                    values.putNull(name);
                else if (v instanceof Date)
                    values.put(name, ((Date) v).getTime());
                else if (v instanceof Boolean)
                    values.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Integer)
                    values.put(name, (Integer) v);
                else if (v instanceof Long)
                    values.put(name, (Long) v);
                else if (v instanceof Float)
                    values.put(name, (Float) v);
                else if (v instanceof Double)
                    values.put(name, (Double) v);
                else
                    values.put(name, v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Builds a model from the cursor's current row. */
    public Model fromCursor(Cursor cursor) {
        try {
            Model model = type.getDeclaredConstructor().newInstance();
            model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                int i = cursor.getColumnIndex(e.getKey());
                if (i < 0)
                    continue;
                Field field = e.getValue();
                Class<?> t = field.getType();
                if (cursor.isNull(i)) {
                    if (!t.isPrimitive())
                        field.set(model, null);
                } else if (t == int.class || t == Integer.class)
                    field.set(model, cursor.getInt(i));
                else if (t == long.class || t == Long.class)
                    field.set(model, cursor.getLong(i));
                else if (t == boolean.class || t == Boolean.class)
                    field.set(model, cursor.getInt(i) != 0);
                else if (t == float.class || t == Float.class)
                    field.set(model, cursor.getFloat(i));
                else if (t == double.class || t == Double.class)
                    field.set(model, cursor.getDouble(i));
                else if (t == Date.class)
                    field.set(model, new Date(cursor.getLong(i)));
                else
                    field.set(model, cursor.getString(i));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A where-clause argument as SQLite compares it with the stored columns. */
    public static String toArg(Object arg) {
        if (arg instanceof Date)
            return Long.toString(((Date) arg).getTime());
        if (arg instanceof Boolean)
            return (Boolean) arg ? "1" : "0";
        if (arg instanceof Model)
            return String.valueOf(((Model) arg).getId());
        return String.valueOf(arg);
    }
}
