/*
 * Drives a setup ViewFlipper inside the given Activity, with a language wheel, a mushaf download
 * list plus a spinner of mushafs, tafsir and translation download lists, and previous, next and
 * finish buttons. The constructor wires each part in a fixed order, filling every list from a
 * QuranConfig array with a download state read from Preferences. updateNavigationButtons sets the
 * buttons for the page the flipper shows (indices 0 to 3). On page 1 it also calls
 * updateMashafSpinner, which rebuilds the spinner from the mushaf entries whose state is nonzero.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;

import app.config.Preferences;
import app.download.DownloadManager;
import app.support.QuranConfig;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.ralvovia.extra.ContainerHolder;
import org.ralvovia.extra.DownloadItem;
import org.ralvovia.noortaiba.R;

public class MashafPickerScreen {
    ViewFlipper viewFlipper;
    Activity activity;
    Spinner mashafSpinner;
    ListView mashafListView;
    ListView tafsirListView;
    ListView tarajimListView;
    /**
     * Parallel to the spinner rows: element k is the mushaf index shown in spinner row k, replaced
     * on every updateMashafSpinner call.
     */
    ArrayList<Integer> selectedIndices; // item's position in the list

    private Resources resources;

    public MashafPickerScreen(Activity activity) {
        MashafPickerScreen t = this;
        t.activity = activity;
        t.resources = activity.getResources();

        // setupFirstPage must run first because it assigns viewFlipper, and setupMashafList must
        // run before anything calls updateMashafSpinner, which reads mashafListView and
        // mashafSpinner.
        setupFirstPage();
        setupLanguageWheel();
        setupMashafList();
        setupTafsirList();
        setupTarajimList();

        // Runs again now that all lists exist, so the page-1 case, which calls
        // updateMashafSpinner, finds mashafListView set.
        updateNavigationButtons();
    }

    private void setupFirstPage() {
        // slide directions depend on the interface language
        int previousInAnim = R.anim.slide_in_right;
        int previousOutAnim = R.anim.slide_out_right;
        int nextInAnim = R.anim.slide_in_left;
        int nextOutAnim = R.anim.slide_out_left;

        // Language 0 keeps the default slide directions and raises the spacer and previous button;
        // any other language swaps left and right.
        if (Preferences.getInstance().getCurrentLanguage() == 0) {
            activity.findViewById(R.id.first_btn_space).bringToFront();
            Button previous = (Button) activity.findViewById(R.id.first_btn_prev);
            previous.bringToFront();
        } else {
            previousInAnim = R.anim.slide_in_left;
            previousOutAnim = R.anim.slide_out_left;
            nextInAnim = R.anim.slide_in_right;
            nextOutAnim = R.anim.slide_out_right;
        }

        // Assigned before the updateNavigationButtons call below, which reads the displayed child.
        viewFlipper = (ViewFlipper) activity.findViewById(R.id.first_viewFlipper);
        final Animation in = AnimationUtils.loadAnimation(activity, previousInAnim);
        final Animation in2 = AnimationUtils.loadAnimation(activity, nextInAnim);
        final Animation out = AnimationUtils.loadAnimation(activity, nextOutAnim);
        final Animation out2 = AnimationUtils.loadAnimation(activity, previousOutAnim);

        // The next listener receives the next-in and previous-out animations, and the previous
        // listener receives the previous-in and next-out animations. For language 0, next
        // therefore slides in from the left and out to the right.
        FlipNextListener next_flip_listener = new FlipNextListener(this, in2, out2);
        FlipPreviousListener previous_flip_listener = new FlipPreviousListener(this, in, out);
        InitSubmitClickListener submit_click_listener = new InitSubmitClickListener(this);

        updateNavigationButtons();
        activity.findViewById(R.id.first_btn_next).setOnClickListener(next_flip_listener);
        activity.findViewById(R.id.first_btn_prev).setOnClickListener(previous_flip_listener);
        activity.findViewById(R.id.first_btn_finish).setOnClickListener(submit_click_listener);
    }

    private void setupLanguageWheel() {
        WheelView languageWheel = (WheelView) activity.findViewById(R.id.first_lang_wheel);

        // get out list of languages
        String[] langs = DownloadManager.getInstance().getChapterNames();
        LanguageWheelAdapter adapter = new LanguageWheelAdapter(activity, langs, Preferences.getInstance().getCurrentLanguage());

        // The apply button starts disabled.
        activity.findViewById(R.id.first_lang_apply).setEnabled(false);
        activity.findViewById(R.id.first_lang_apply).setOnClickListener(new LanguageApplyClickListener(this, languageWheel));

        languageWheel.setViewAdapter(adapter);
        // The wheel starts on the saved language, the same index that LanguageWheelAdapter
        // highlights.
        languageWheel.setCurrentItem(Preferences.getInstance().getCurrentLanguage());
        languageWheel.addChangingListener(new WheelScrollListener3(this));
    }

    private void setupMashafList() {
        mashafSpinner = (Spinner) activity.findViewById(R.id.first_mashaf_spinner);
        // Starts empty; updateMashafSpinner fills it from the mushaf entries.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mashafSpinner.setAdapter(spinnerAdapter);

        mashafListView = (ListView) activity.findViewById(R.id.first_mashaf_dlList);
        ArrayList<DownloadItem> mashafEntries = new ArrayList<>();
        ContainerHolder adapter = new ContainerHolder(activity, mashafEntries);
        mashafListView.setAdapter(adapter);
        // Of the three lists, only the mushaf list gets a BridgeListener on its adapter.
        adapter.setListener(new BridgeListener(this));

        // These are indexed by the mushaf position, so QuranConfig.mushafList must have at most
        // four entries.
        String[] mashaf_descs = new String[]{
                "(كامل الخصائص)", "(لا يحتوي على خاصية الأحكام)",
                "(لا يحتوي على خاصية الأحكام)", "(لا يحتوي على خاصية الأحكام ولا على خاصية تظليل الآيات)"
        };

        for (int i = 0; i < QuranConfig.mushafList.length; i++) {
            String[] mashaf_info = QuranConfig.mushafList[i];
            // Download type 2 matches the key prefix; for example, mushaf 2 reads
            // "prefDLState2_2", with 0 when the key is unset.
            int state = Preferences.getInstance().getInt("prefDLState2_" + i, 0);
            DownloadItem item = new DownloadItem(
                    resources.getString(R.string.general_masahif),
                    mashaf_info[QuranConfig.fontIndex] + " " + mashaf_descs[i],
                    2, i,
                    state);
            mashafEntries.add(item);
        }

        // Fills the spinner as soon as the entries are built, which also sets whether the next
        // button is enabled.
        updateMashafSpinner();
    }

    private void setupTafsirList() {
        tafsirListView = (ListView) activity.findViewById(R.id.first_tafasir_dlList);
        ArrayList<DownloadItem> mashafEntries = new ArrayList<>();
        ContainerHolder adapter = new ContainerHolder(activity, mashafEntries);
        tafsirListView.setAdapter(adapter);

        for (int i = 0; i < QuranConfig.tafasirList.length; i++) {
            String[] tafsir_info = QuranConfig.tafasirList[i];
            // Tafsir entries use download type 0 and keys "prefDLState0_" + i.
            int state = Preferences.getInstance().getInt("prefDLState0_" + i, 0);
            DownloadItem item = new DownloadItem(
                    resources.getString(R.string.general_tafsir),
                    tafsir_info[QuranConfig.fontIndex],
                    0, i,
                    state);
            mashafEntries.add(item);
        }
    }

    private void setupTarajimList() {
        tarajimListView = (ListView) activity.findViewById(R.id.first_tarajim_dlList);
        ArrayList<DownloadItem> mashafEntries = new ArrayList<>();
        // Translation names come from column 0, not QuranConfig.fontIndex, and use type 1 with
        // keys "prefDLState1_" + i.
        for (int i = 0; i < QuranConfig.translationList.length; i++) {
            String[] translation_info = QuranConfig.translationList[i];
            int state = Preferences.getInstance().getInt("prefDLState1_" + i, 0);
            DownloadItem item = new DownloadItem(
                    resources.getString(R.string.general_tarjama),
                    translation_info[0],
                    1,
                    i,
                    state);
            mashafEntries.add(item);
        }
        ContainerHolder adapter = new ContainerHolder(activity, mashafEntries);
        tarajimListView.setAdapter(adapter);
    }


    /**
     * Walks the mushaf adapter and keeps each entry whose state is nonzero. For example, with
     * states [0, 1, 0, 2] the spinner shows the titles of entries 1 and 3, and selectedIndices
     * becomes [1, 3].
     */
    protected void updateMashafSpinner() {
        ArrayList<String> mashaf = new ArrayList<>();
        selectedIndices = new ArrayList<>();

        int max = mashafListView.getAdapter().getCount();
        for (int i = 0; i < max; i++) {
            if (((DownloadItem) mashafListView.getAdapter().getItem(i)).state != 0) {
                mashaf.add(((DownloadItem) mashafListView.getAdapter().getItem(i)).title);
                selectedIndices.add(((DownloadItem) mashafListView.getAdapter().getItem(i)).index);
            }
        }
        // With nothing available, the spinner is disabled and shows one placeholder row, which
        // gets no matching element in selectedIndices.
        if (mashaf.size() == 0) {
            mashafSpinner.setEnabled(false);
            mashaf.add(resources.getString(R.string.first_mashaf_nothingToShow));
        } else {
            mashafSpinner.setEnabled(true);
        }
        // The next button follows the spinner, so the user can't go past this step until at least
        // one mushaf has a nonzero state.
        activity.findViewById(R.id.first_btn_next).setEnabled(mashafSpinner.isEnabled());

        ((ArrayAdapter) mashafSpinner.getAdapter()).clear();
        ((ArrayAdapter) mashafSpinner.getAdapter()).addAll(mashaf);
    }


    /**
     * Sets the buttons for the displayed page; any index outside 0 to 3 leaves them unchanged.
     */
    protected void updateNavigationButtons() {
        switch (viewFlipper.getDisplayedChild()) {
            case 0:
                activity.findViewById(R.id.first_btn_prev).setEnabled(false);
                activity.findViewById(R.id.first_btn_next).setEnabled(true);
                activity.findViewById(R.id.first_btn_next).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.first_btn_finish).setVisibility(View.GONE);
                break;
            case 2:
                activity.findViewById(R.id.first_btn_prev).setEnabled(true);
                activity.findViewById(R.id.first_btn_next).setEnabled(true);
                activity.findViewById(R.id.first_btn_next).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.first_btn_finish).setVisibility(View.GONE);
                break;
            case 1:
                activity.findViewById(R.id.first_btn_prev).setEnabled(true);
                activity.findViewById(R.id.first_btn_next).setEnabled(true);
                activity.findViewById(R.id.first_btn_next).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.first_btn_finish).setVisibility(View.GONE);
                // Called after next is enabled, so when no mushaf is available the spinner refresh
                // disables next again.
                updateMashafSpinner();
                break;
            // On the last page, finish takes next's place and next is hidden.
            case 3:
                activity.findViewById(R.id.first_btn_prev).setEnabled(true);
                activity.findViewById(R.id.first_btn_next).setEnabled(false);
                activity.findViewById(R.id.first_btn_next).setVisibility(View.GONE);
                activity.findViewById(R.id.first_btn_finish).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Wheel adapter that draws its rows in sans-serif at size 20 and colours the row at
     * selectedIndex.
     */
    private class LanguageWheelAdapter extends ArrayWheelAdapter<String> {
        int position;
        int selectedIndex;

        public LanguageWheelAdapter(Context context, String[] items, int selectedIndex) {
            super(context, items);
            this.selectedIndex = selectedIndex;
            setTextSize(20);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Recorded before super.getItem, so that configureTextView, if it runs during that
            // call, can compare the row being built with selectedIndex.
            position = index;
            return super.getItem(index, cachedView, parent);
        }

        // highlights the currently selected language
        @Override
        protected void configureTextView(TextView textView) {
            super.configureTextView(textView);
            if (position == selectedIndex) {
                // Opaque ARGB colour for the highlighted row only; other rows keep the base
                // adapter's colour.
                textView.setTextColor(0xFF0000F0);
            }
            textView.setTypeface(Typeface.SANS_SERIF);
        }
    }
}
