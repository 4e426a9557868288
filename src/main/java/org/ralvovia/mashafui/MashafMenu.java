/*
 * Slider menu for choosing a mashaf: setupContent finds the content view, hooks the header close
 * button, then builds a spinner of DownloadManager's localized titles plus a selector button.
 * openMenu only opens the slider through applyPosition. setupContent must run before
 * selectSavedSura, which uses the spinner it creates.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import app.config.Preferences;
import app.download.DownloadManager;
import org.ralvovia.noortaiba.R;

public class MashafMenu extends SliderMenu {
    Spinner mashafSpinner;

    public MashafMenu(Activity activity) {
        super(activity, R.id.menu_mashaf_slider, R.string.ab_mashaf);
    }

    /**
     * Reads from contentView, so it has to follow the assignment in setupContent.
     * SpinnerEnableListener receives the button so selection changes can reach it, and
     * selectSavedSura runs last, after that listener is attached.
     */
    private void setupControls() {
        Button selectorButton = (Button) contentView.findViewById(R.id.menu_mashaf_btn_mashaf);
        mashafSpinner = (Spinner) contentView.findViewById(R.id.menu_mashaf_spinner_mashaf);

        ArrayAdapter<String> mashafAdapter = new ArrayAdapter<String>(activity, R.layout.white_text_spinner_item, DownloadManager.getInstance().getLocalizedTitles());
        mashafAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mashafSpinner.setAdapter(mashafAdapter);

        mashafSpinner.setOnItemSelectedListener(new SpinnerEnableListener(this, selectorButton));

        selectorButton.setOnClickListener(new SelectorButtonListener(this, selectorButton));

        selectSavedSura();
    }

    @Override
    protected void setupContent() {
        contentView = menuLayout.findViewById(R.id.menu_layout);

        View closeBtn = menuLayout.findViewById(R.id.menu_head_close_btn);
        closeBtn.setOnClickListener(new RefreshClickListener2(this));

        setupControls();

    }

    @Override
    protected void openMenu() {
        applyPosition();
    }

    public void applyPosition() {
        openSlider();
    }

    public void selectSavedSura() {
        // The saved mashaf number from Preferences is used directly as the spinner position, so it
        // has to follow the order of getLocalizedTitles.
        mashafSpinner.setSelection(Preferences.getInstance().getCurrentMashaf());
    }
}
