package org.ralvovia.mosshaf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Locale;

import app.config.Preferences;
import app.support.FontHelper;
import app.support.QuranConfig;

import org.ralvovia.mashafui.MashafPickerScreen;
import org.ralvovia.noortaiba.R;

public class InitActivity extends Activity {
    /**
     * The first-launch flag is cleared before MainActivity starts.
     */
    public void finishAndStartMain() {

        Preferences.getInstance().setFirstTimeOpen(false);

        startActivity(new Intent(getBaseContext(), MainActivity.class));
        finish();
    }

    /**
     * langInd indexes QuranConfig.languages, and column 1 holds the locale code. Language 0
     * selects font 0; every other language selects font 1.
     */
    public void setLanguage(int langInd) {
        Locale locale = new Locale(QuranConfig.languages[langInd][1]);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        if (langInd == 0) {
            QuranConfig.fontIndex = 0;
        } else {
            QuranConfig.fontIndex = 1;
        }
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Reapplies the saved language and restarts this screen so its views reload under that locale.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        setLanguage(Preferences.getInstance().getCurrentLanguage());
        startActivity(new Intent(this, InitActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences must be initialised before any of the reads below.
        Preferences.getInstance().init(this);

        int fontIndex = Preferences.getInstance().getCurrentFont();
        // Font 0 needs no override. Any other index is applied under the MONOSPACE name.
        if(fontIndex != 0) {
            FontHelper.overrideFont(this, "MONOSPACE", QuranConfig.fontPaths[fontIndex]);
        }

        setLanguage(Preferences.getInstance().getCurrentLanguage());

        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));

        setContentView(R.layout.activity_init);

        // Created after setContentView, once the layout exists.
        MashafPickerScreen screenBinder = new MashafPickerScreen(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The config check runs on every resume, not only on creation.
        QuranConfig.ensureInitialized();
    }
}
