// Stand-in for com.google.firebase.crash.FirebaseCrash (Firebase Crash Reporting, not served):
// only the static log(String) and report(Throwable) the app calls. Both write to the Android log
// and send nothing.
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {
    private static final String TAG = "FirebaseCrash";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "report", throwable);
    }
}
