// Stand-in for com.activeandroid.ActiveAndroid (ActiveAndroid, not served): opens the app's
// SQLite database named by the manifest meta-data AA_DB_NAME (version AA_DB_VERSION). Each model's
// table (and the indices its columns ask for) is created the first time the model is used.
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class ActiveAndroid {
    private static final String DEFAULT_DB_NAME = "Application.db";

    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, TableInfo> tables = new HashMap<>();

    public static synchronized void initialize(Context context) {
        if (helper != null)
            return;
        String name = DEFAULT_DB_NAME;
        int version = 1;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                name = meta.getString("AA_DB_NAME", name);
                version = meta.getInt("AA_DB_VERSION", version);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // the defaults stay
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created when their model is first used
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // tables are created when their model is first used
            }
        };
    }

    public static synchronized void dispose() {
        if (helper != null)
            helper.close();
        helper = null;
        tables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null)
            throw new IllegalStateException("ActiveAndroid.initialize has not been called");
        return helper.getWritableDatabase();
    }

    /** The table of a model class, created in the database on first use. */
    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo info = tables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            info.create(getDatabase());
            tables.put(type, info);
        }
        return info;
    }
}
