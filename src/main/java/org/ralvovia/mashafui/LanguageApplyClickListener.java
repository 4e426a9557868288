/*
 * Applies the language chosen on the wheel. The wheel position indexes QuranConfig.languages,
 * whose second column gives the locale code. The listener sets the default Locale, stores the
 * position as prefCrntLang, and passes a Configuration with that locale to the activity's
 * onConfigurationChanged.
 */
package org.ralvovia.mashafui;

import android.content.res.Configuration;
import android.view.View;

import java.util.Locale;

import app.config.Preferences;
import app.support.QuranConfig;
import kankan.wheel.widget.WheelView;

class LanguageApplyClickListener implements View.OnClickListener {
    final MashafPickerScreen picker;
    final WheelView wheel;

    LanguageApplyClickListener(MashafPickerScreen mashafPickerScreen, WheelView wheelView) {
        this.picker = mashafPickerScreen;
        this.wheel = wheelView;
    }

    @Override
    public void onClick(View view) {
        Locale locale = new Locale(QuranConfig.languages[this.wheel.getCurrentItem()][1]);
        if (Locale.getDefault() != locale) {
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            Locale.setDefault(locale);
            // The wheel position is stored, not the locale code.
            Preferences.getInstance().putInt("prefCrntLang", this.wheel.getCurrentItem());
            this.picker.activity.onConfigurationChanged(configuration);
        }
    }
}
