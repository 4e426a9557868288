// Stand-in for com.activeandroid.app.Application (ActiveAndroid, not served): the application
// class the manifest names; it opens the ActiveAndroid database from the AA_DB_NAME / AA_DB_VERSION
// meta-data when the app starts.
package com.activeandroid.app;

import com.activeandroid.ActiveAndroid;

public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }
}
