/*
 * Background thread that prepares media storage. It sets the media-checked flag to false and shows
 * progress on the UI thread. It creates the .nomedia marker under MosshafNoor when missing and
 * runs QuranConfig.initMediaFolder, then posts HideProgressRunnable, which sets the flag back to
 * true.
 */
package org.ralvovia.mashafui;

import android.os.Environment;

import app.config.Preferences;
import app.support.QuranConfig;

import java.io.File;
import java.io.IOException;

class StorageInitThread extends Thread {
    final MainScreen owner;

    StorageInitThread(MainScreen mainScreen) {
        this.owner = mainScreen;
    }

    public void run() {

        Preferences.getInstance().setMediaChecked(false);
        owner.activity.runOnUiThread(new ShowProgressRunnable(this));

        // hide media folder from media scanner
        File nomedia = new File(Environment.getExternalStorageDirectory() + File.separator + "MosshafNoor" + File.separator + ".nomedia");
        if (!nomedia.exists()) {
            try {
                nomedia.getParentFile().mkdirs();
                nomedia.createNewFile();
            } catch (IOException e) {
                // A failure to create the marker is only printed, and initMediaFolder still runs.
                e.printStackTrace();
            }
        }

        QuranConfig.initMediaFolder();

        // hide the progress views and show the counter
        owner.activity.runOnUiThread(new HideProgressRunnable(this));
    }
}
