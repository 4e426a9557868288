/*
 * Builds the Settings slider. It finds each control, loads its state from Preferences, attaches a
 * listener and leaves Apply disabled until updateApplyButton sees a difference.
 * ApplySettingsClickListener reads the spinners and check boxes directly from these
 * package-visible fields, so setupContent has to run before Apply can be used.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import app.config.Preferences;
import app.download.DownloadManager;

import org.ralvovia.noortaiba.R;

public class SettingsMenu extends SliderMenu {

    Spinner languageSpinner, fontSpinner;
    Button applyButton;
    CheckBox statusBarCheck, topBarCheck, vimodeCheck, autoLockCheck;


    public SettingsMenu(Activity activity) {
        super(activity, R.id.menu_settings_slider, R.string.ab_settings);
    }

    @Override
    protected void setupContent() {

        contentView = menuLayout.findViewById(R.id.menu_settings);

        applyButton = (Button) contentView.findViewById(R.id.menu_settings_apply);

        menuLayout.findViewById(R.id.menu_head_close_btn).setOnClickListener(new ToggleHelpClickListener(this));

        statusBarCheck = (CheckBox) contentView.findViewById(R.id.menu_settings_cb_statusbar);
        statusBarCheck.setChecked(Preferences.getInstance().isStatusbar());
        statusBarCheck.setOnCheckedChangeListener(new RefreshCheckListener(this));

        topBarCheck = (CheckBox) contentView.findViewById(R.id.menu_settings_cb_top_bar_mode);
        topBarCheck.setChecked(Preferences.getInstance().isTopBarModeScroll());
        topBarCheck.setOnCheckedChangeListener(new RefreshToggleListener(this));

        // autoLockCheck is not compared in updateApplyButton and not saved by Apply; only its own
        // listener handles it.
        autoLockCheck = (CheckBox) contentView.findViewById(R.id.menu_settings_cb_auto_lock);
        autoLockCheck.setChecked(Preferences.getInstance().isForceScreenOn());
        autoLockCheck.setOnCheckedChangeListener(new SoundToggleListener(this));

        languageSpinner = (Spinner) contentView.findViewById(R.id.menu_settings_spinner_lang);
        final ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(languageAdapter);
        languageSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        // Spinner positions are saved as the current language and index QuranConfig.languages on
        // Apply, so this list's order has to match that table.
        languageAdapter.addAll(DownloadManager.getInstance().getChapterNames());
        languageSpinner.setSelection(Preferences.getInstance().getCurrentLanguage());

        fontSpinner = (Spinner) contentView.findViewById(R.id.menu_settings_spinner_font);
        final ArrayAdapter<String> fontAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        fontAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fontSpinner.setAdapter(fontAdapter);
        fontSpinner.setOnItemSelectedListener(new TrackSpinnerListener(this));
        fontAdapter.addAll(DownloadManager.getInstance().getReciterNames());
        // The selected position is saved under prefCrntFont on Apply and compared with
        // getCurrentFont in updateApplyButton.
        fontSpinner.setSelection(Preferences.getInstance().getCurrentFont());

        vimodeCheck = (CheckBox) contentView.findViewById(R.id.menu_settings_cb_vimode);
        vimodeCheck.setChecked(Preferences.getInstance().isViMode());
        // This is the only control here wired to SettingsCheckChangeListener, the listener that
        // calls updateApplyButton.
        vimodeCheck.setOnCheckedChangeListener(new SettingsCheckChangeListener(this));

        applyButton.setOnClickListener(new ApplySettingsClickListener(this));

        // Starts disabled because every compared control was just loaded from Preferences.
        applyButton.setEnabled(false);
    }

    @Override
    protected void openMenu() {
        applyPosition();
    }

    public void applyPosition() {
        openSlider();
    }

    /**
     * Enables Apply when any of the five compared controls differs from Preferences. For example,
     * moving the font spinner from 0 to 2 enables it, and moving it back to 0 disables it again.
     */
    void updateApplyButton() {
        if (languageSpinner.getSelectedItemPosition() == Preferences.getInstance().getCurrentLanguage()
                && fontSpinner.getSelectedItemPosition() == Preferences.getInstance().getCurrentFont()
                && statusBarCheck.isChecked() == Preferences.getInstance().isStatusbar()
                && topBarCheck.isChecked() == Preferences.getInstance().isTopBarModeScroll()
                && vimodeCheck.isChecked() == Preferences.getInstance().isViMode()) {
            applyButton.setEnabled(false);
        } else {
            applyButton.setEnabled(true);
        }
    }
}
