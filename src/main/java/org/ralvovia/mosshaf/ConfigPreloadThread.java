package org.ralvovia.mosshaf;

import android.util.Log;

import app.config.Preferences;
import app.support.QuranConfig;

/**
 * Background thread that fetches the remote config, seeds download preferences, and then lets the
 * splash screen continue.
 */
class ConfigPreloadThread extends Thread {
    final SplashActivity activity;

    ConfigPreloadThread(SplashActivity splashActivity) {
        super();
        activity = splashActivity;
    }

    @Override
    public void run() {
        // The network fetch runs here, off the UI thread.
        String readConfig = activity.fetchJson("https://app-config.example/config/app_config.php");
        Log.d("ANAATLOU", "readConfig : " + readConfig);
        // Only a non-empty response is written to the config file. Otherwise this thread leaves
        // the file untouched.
        if (readConfig.length() > 0) {
            activity.writeFile(readConfig, "config_noor_taiba.json");
        }
        try {
            QuranConfig.ensureInitialized();
            if (QuranConfig.autoUpdate) {
                // First launch only: extract each preloaded tafsir and translation. The current
                // selection ends as the last index in each list, so a tafsir list of [2, 5] leaves
                // prefCrntTafsir at 5.
                if (Preferences.getInstance().isFirstTimeOpen()) {
                    for (Integer tafsirIndex : QuranConfig.pageIndexLists[0]) {
                        Log.d("ANAATLOU", "first preloaded tafsir : " + tafsirIndex + " > " + QuranConfig.tafasirList[tafsirIndex.intValue()][2]);
                        activity.extractAsset("preloaded/res/tafsir/", QuranConfig.tafasirList[tafsirIndex.intValue()][2]);
                        Preferences.getInstance().putInt("prefCrntTafsir", tafsirIndex);
                    }
                    for (Integer tarjamaIndex : QuranConfig.pageIndexLists[1]) {
                        Log.d("ANAATLOU", "first preloaded tarajim : " + tarjamaIndex + " > " + QuranConfig.translationList[tarjamaIndex.intValue()][2]);
                        activity.extractAsset("preloaded/res/tarajim/", QuranConfig.translationList[tarjamaIndex.intValue()][2]);
                        Preferences.getInstance().putInt("prefCrntTarjama", tarjamaIndex);
                    }
                }
                // On every run, preloaded items get state 3 under the key
                // prefDLState{kind}_{index}. kind is 0 for tafsir, 1 for translation and 2 for
                // mashaf, so tafsir 4 gives "prefDLState0_4".
                for (Integer tafsirIndex2 : QuranConfig.pageIndexLists[0]) {
                    Log.d("ANAATLOU", "preloaded tafsir : " + tafsirIndex2 + " > " + QuranConfig.tafasirList[tafsirIndex2.intValue()][2]);
                    Preferences instance = Preferences.getInstance();
                    StringBuilder sb = new StringBuilder();
                    sb.append("prefDLState0_");
                    sb.append(tafsirIndex2);
                    instance.putInt(sb.toString(), 3);
                }
                for (Integer tarjamaIndex2 : QuranConfig.pageIndexLists[1]) {
                    Log.d("ANAATLOU", "preloaded tarjama : " + tarjamaIndex2 + " > " + QuranConfig.translationList[tarjamaIndex2.intValue()][2]);
                    Preferences instance2 = Preferences.getInstance();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("prefDLState1_");
                    sb2.append(tarjamaIndex2);
                    instance2.putInt(sb2.toString(), 3);
                }
                for (Integer mashafIndex : QuranConfig.pageIndexLists[2]) {
                    Log.d("ANAATLOU", "preloaded mashaf : " + mashafIndex);
                    Preferences instance3 = Preferences.getInstance();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("prefDLState2_");
                    sb3.append(mashafIndex);
                    instance3.putInt(sb3.toString(), 3);
                }
            }
            // loaded is set only when the whole block succeeds. Any exception skips tryProceed and
            // calls showDialogOnUi instead.
            activity.loaded = true;
            Log.d("ANAATLOU", "1 : ");
            activity.tryProceed();
        } catch (Exception e) {
            Log.d("ANAATLOU", "ERROR JSON : " + e.toString());
            e.printStackTrace();
            activity.showDialogOnUi();
        }
    }
}
