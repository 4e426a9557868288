/*
 * Applies the Settings menu's pending choices when Apply is clicked. It sets the default locale
 * from the selected language row and saves the spinner positions and check states to Preferences.
 * It then passes a new Configuration carrying that locale to the activity.
 */
package org.ralvovia.mashafui;

import android.content.res.Configuration;
import android.view.View;

import app.config.Preferences;
import app.support.QuranConfig;

import java.util.Locale;

class ApplySettingsClickListener implements View.OnClickListener {
    final SettingsMenu owner;

    ApplySettingsClickListener(SettingsMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // The language spinner position indexes QuranConfig.languages, and column 1 of that row is
        // given to the Locale constructor.
        Locale locale = new Locale(QuranConfig.languages[owner.languageSpinner.getSelectedItemPosition()][1]);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Locale.setDefault(locale);
        Preferences.getInstance().setCurrentLanguage(owner.languageSpinner.getSelectedItemPosition());
        Preferences.getInstance().putInt("prefCrntFont", owner.fontSpinner.getSelectedItemPosition());
        Preferences.getInstance().setStatusbar(owner.statusBarCheck.isChecked());
        Preferences.getInstance().setTopBarModeScroll(owner.topBarCheck.isChecked());
        Preferences.getInstance().setViMode(owner.vimodeCheck.isChecked());
        // Runs last, after every value has been written to Preferences.
        owner.activity.onConfigurationChanged(config);
    }
}
