/*
 * Drives a slider menu for picking a Quran range to memorize or revise, by page, by sura or by a
 * from/to sura and aya pair, together with reciter and repetition settings. setupContent builds
 * every spinner, adapter and listener, fills the reciter, type, page and sura lists, and ends by
 * calling updateCurrentHifd. The four range spinners cascade: the start sura feeds
 * refreshFromAyaList and refreshToSuraList, and the end sura feeds refreshToAyaSpinner, each
 * rebuilding its list from QuranRepository aya counts. startSura, startAya, suraSelection and
 * ayaSelection hold the chosen range. updateCurrentHifd turns them into a step count, looks up a
 * stored Hifd and sets the date text, add button and recent list to match.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.ralvovia.model.Hifd;
import org.ralvovia.noortaiba.R;
import app.cache.QuranRepository;
import app.config.Preferences;
import app.support.AppUtils;
import app.support.QuranConfig;

public class HifdMenu extends SliderMenu {

    LinearLayout recentLayout;
    LinearLayout controlLayout;

    Spinner typeSpinner;
    ArrayAdapter<String> typeAdapter;

    Spinner pageSpinner;
    ArrayAdapter<String> pageAdapter;

    Spinner suraSpinner;
    ArrayAdapter<String> suraAdapter;

    Spinner reciterSpinner;
    ArrayAdapter<SpinnerItem> reciterAdapter;

    Spinner fromSuraSpinner;
    ArrayAdapter<String> fromSuraAdapter;

    Spinner fromAyaSpinner;
    ArrayAdapter<String> fromAyaAdapter;

    Spinner toSuraSpinner;
    boolean toSuraChanging;
    ArrayAdapter<String> toSuraAdapter;

    Spinner toAyaSpinner;
    ArrayAdapter<String> toAyaAdapter;

    /**
     * Rows of QuranConfig.qiraatList; splitReciters reads column 3 as the qiraa name, column 4
     * against "-1", and the display text from column QuranConfig.fontIndex.
     */
    String[][] suraInfo;

    /**
     * Reciter items split by qiraa; populateReciters concatenates them in an order chosen by the
     * current mashaf.
     */
    ArrayList<SpinnerItem> hafsReciters;
    ArrayList<SpinnerItem> warshReciters;

    ArrayList<String> allSuraNames;
    ArrayList<String> fromAyaList;
    ArrayList<String> toSuraList;
    ArrayList<String> toAyaList;

    // controls
    Hifd currentHifd = null;
    private TextView hifdDateText;

    private Button addButton;
    /**
     * Start and end of the selected range, as sura and aya numbers; they stay -1 until a selection
     * sets them, and updateCurrentHifd passes them on unchanged.
     */
    int startSura  = -1;
    int startAya   = -1;
    int suraSelection  = -1;
    int ayaSelection   = -1;
    /**
     * Set by the first selectHifd call, after which later calls no longer move the range spinners.
     */
    boolean initialized = false;

    /**
     * Reciter spinner entry: ArrayAdapter shows toString, so the spinner displays text, while
     * index keeps the row of suraInfo the entry came from.
     */
    class SpinnerItem {

        public SpinnerItem(String text, int index) {
            this.text = text;
            this.index = index;
        }

        String text;
        int index;

        @Override
        public String toString() {
            return text;
        }
    }

    public HifdMenu(Activity activity) {
        super(activity, R.id.menu_hifd_slider, R.string.ab_hifd);
        // recentLayout is looked up once here from contentView; refreshRecentList skips its work
        // while it is null.
        findRecentLayout();
    }

    /**
     * Rebuilds the end-aya list for the selected end sura; forceToLast picks the last aya,
     * otherwise the first entry is selected.
     */
    void refreshToAyaSpinner(boolean forceToLast) {
        if (toSuraSpinner.getSelectedItemPosition() == -1) {
            // no sura items are loaded yet, ignore
            return;
        }

        // The end sura number is read from the first three characters of the label, the number
        // prefix written by refreshToSuraList.
        int toSura = Integer.valueOf(((String) toSuraSpinner.getSelectedItem()).substring(0, 3));
        toAyaList.clear();

        int startAya = 0;
        int fromSura = fromSuraSpinner.getSelectedItemPosition() + 1;
        // if user has selected same sura for start and end, aya can't be less than start
        if (fromSura == toSuraSpinner.getSelectedItemPosition() + fromSura) {
            // The 0-based start-aya position plus one gives the first listed aya, so the end aya
            // can equal the start aya: start aya 5 sits at position 4, and the list runs 5, 6, ...
            // up to the sura's aya count.
            startAya = fromAyaSpinner.getSelectedItemPosition();
        }

        // In a different end sura startAya stays 0, so the list covers aya 1 through the sura's
        // last aya.
        for (int aya = startAya + 1; aya <= QuranRepository.getInstance().getSurahAyaCount(toSura); aya++) {
            toAyaList.add("" + aya);
        }

        toAyaAdapter.clear();
        toAyaAdapter.addAll(toAyaList);
        if (forceToLast) {
            toAyaSpinner.setSelection(toAyaAdapter.getCount() - 1);
        } else {
            toAyaSpinner.setSelection(0);
        }

    }

    private void findRecentLayout() {
        recentLayout = (LinearLayout) contentView.findViewById(R.id.menu_hifd_list_layout);
    }

    /**
     * Fills the start-aya spinner with one localized "aya N" label per aya of the selected start
     * sura and selects aya 1.
     */
    final void refreshFromAyaList() {
        if (fromSuraSpinner.getSelectedItemPosition() == -1) {
            // no sura items are loaded yet, ignore
            return;
        }
        int fromSura = Integer.valueOf(((String) fromSuraSpinner.getSelectedItem()).substring(0, 3));
        fromAyaList.clear();
        for (int aya = 1; aya <= QuranRepository.getInstance().getSurahAyaCount(fromSura); aya++) {
            fromAyaList.add(resources.getString(R.string.general_aya) + " " + aya);
        }
        fromAyaAdapter.clear();
        fromAyaAdapter.addAll(fromAyaList);
        fromAyaSpinner.setSelection(0);
    }

    final void updateCurrentHifd() {
        // The end is expressed as a number of steps from the start, which together with the start
        // is the key used to find a stored Hifd.
        int stepCount = QuranRepository.getInstance().countStepsBetween(startSura, startAya, suraSelection, ayaSelection);
        currentHifd = Hifd.findBySuraAyaRange(startSura, startAya, stepCount);
        // No stored record: an unsaved Hifd is built from the range, the date line is hidden and
        // the button offers to add it.
        if (currentHifd == null) {
            currentHifd = new Hifd();
            currentHifd.sura_start = startSura;
            currentHifd.aya_start = startAya;
            currentHifd.range = stepCount;
            // hide date textview
            hifdDateText.setVisibility(View.GONE);
            addButton.setText(R.string.menu_hifd_add_hifd);
        } else {
            // show date textview
            hifdDateText.setVisibility(View.VISIBLE);
            // set controls text
            if (currentHifd.revision_date == null) { // not revision
                String dateText = this.resources.getText(R.string.menu_hifd_added_hifd) + " " + currentHifd.formatHifdDate();
                hifdDateText.setText(dateText);
                this.addButton.setText(R.string.menu_hifd_add_revision);
            } else {
                String dateText = this.resources.getText(R.string.menu_hifd_added_revision) + "";
                // check for revision times
                if (currentHifd.counter == 1) {
                    dateText += " " + this.resources.getText(R.string.menu_hifd_added_revision_one_time) + " " + this.resources.getText(R.string.menu_hifd_added_revision_in);
                } else {
                    if (currentHifd.counter == 2) {
                        dateText += " " + this.resources.getText(R.string.menu_hifd_added_revision_two_times);
                    } else if (currentHifd.counter <= 10) {
                        dateText += " " + currentHifd.counter + " " + this.resources.getText(R.string.menu_hifd_added_revision_less_than_ten);
                    } else {
                        dateText += " " + currentHifd.counter + " " + this.resources.getText(R.string.menu_hifd_added_revision_more_than_ten);
                    }
                    dateText += ", " + this.resources.getText(R.string.menu_hifd_added_revision_last_time);
                }
                dateText += " " + currentHifd.formatRevisionDate();
                hifdDateText.setText(dateText);
                this.addButton.setText(R.string.menu_hifd_refresh_revision);
            }
        }
        // The recent list is rebuilt every time, so a saved or changed record shows up in it as
        // soon as the current range is refreshed.
        refreshRecentList();
    }

    /**
     * Sorts reciters into hafs and warsh lists; rows whose column 4 is "-1" and rows of any other
     * qiraa are left out.
     */
    private void splitReciters() {
        hafsReciters.clear();
        warshReciters.clear();
        for (int i = 0, max = suraInfo.length; i < max; i++) {
            if (suraInfo[i][3].equals("hafs") && !suraInfo[i][4].equals("-1")) {
                hafsReciters.add(new SpinnerItem(suraInfo[i][QuranConfig.fontIndex], i));
            } else if (suraInfo[i][3].equals("warsh") && !suraInfo[i][4].equals("-1")) {
                warshReciters.add(new SpinnerItem(suraInfo[i][QuranConfig.fontIndex], i));
            }
        }

        // Runs after the lists are filled so the reciter adapter is rebuilt from them.
        populateReciters();
    }

    /**
     * Loads all sura labels into the start-sura adapter, but only when a reciter is selected and
     * that item's index is not -1.
     */
    final void refreshAllSuras() {
        if (reciterSpinner.getSelectedItemPosition() == -1
                || ((SpinnerItem) reciterSpinner.getAdapter().getItem(reciterSpinner.getSelectedItemPosition())).index == -1) {
            return;
        }
        allSuraNames.clear();
        for (int i = 1; i <= 114; i++) {
            // Labels are the padded sura number, a dot and the sura name; the spinners parse the
            // number back from this prefix.
            allSuraNames.add(AppUtils.padZero(i) + "." + QuranRepository.getInstance().getSurah(i).getSurahName());
        }
        fromSuraAdapter.clear();
        // The sort compares whole labels as strings, so ordering rests on the number prefix.
        Collections.sort(allSuraNames);
        fromSuraAdapter.addAll(allSuraNames);
    }

    /**
     * Rebuilds the end-sura list from the start sura to sura 114, then selects its first entry and
     * records the start sura as the end sura.
     */
    final void refreshToSuraList() {
        if (fromSuraSpinner.getSelectedItemPosition() == -1) {
            // no sura items are loaded yet, ignore
            return;
        }
        // clear list first
        toSuraList.clear();
        // a list of suwar starting from selected start sura to the end
        for (int i = fromSuraSpinner.getSelectedItemPosition(); ++i <= 114;) {
            toSuraList.add(AppUtils.padZero(i) + "." + QuranRepository.getInstance().getSurah(i).getSurahName());
        }
        // refill the adapter
        toSuraAdapter.clear();
        Collections.sort(toSuraList);
        toSuraAdapter.addAll(toSuraList);
        // when the first end sura is selected, refill the end aya list starting after the start aya
        // and select its last aya
        if (toSuraSpinner.getSelectedItemPosition() == 0) {
            int toSura = Integer.valueOf(((String) toSuraSpinner.getSelectedItem()).substring(0, 3));
            toAyaList.clear();

            // Same pre-increment pattern: start aya position 4 yields ayas 5 up to the sura's aya
            // count.
            for (int aya = fromAyaSpinner.getSelectedItemPosition(); ++aya <= QuranRepository.getInstance().getSurahAyaCount(toSura);) {
                toAyaList.add("" + aya);
            }

            toAyaAdapter.clear();
            toAyaAdapter.addAll(toAyaList);
            toAyaSpinner.setSelection(toAyaAdapter.getCount() - 1);
            // The end aya is set to the sura's aya count, matching the last entry selected just
            // above.
            ayaSelection = QuranRepository.getInstance().getSurahAyaCount(toSura);
        }
        toSuraSpinner.setSelection(0);
        // The end sura number equals the start sura, because end position 0 is the start sura.
        suraSelection = fromSuraSpinner.getSelectedItemPosition() + 1;
    }

    @Override
    protected void setupContent() {

        // Every view lookup below depends on contentView and menuLayout, so this assignment comes
        // first.
        contentView = menuLayout.findViewById(R.id.menu_hifd);

        // Lists are created before any adapter or refresh method touches them; each refresh clears
        // and refills them in place.
        suraInfo = QuranConfig.qiraatList;

        hafsReciters = new ArrayList<>();
        warshReciters = new ArrayList<>();
        allSuraNames = new ArrayList<>();
        fromAyaList = new ArrayList<>();
        toSuraList = new ArrayList<>();
        toAyaList = new ArrayList<>();

        menuLayout.findViewById(R.id.menu_head_help_btn).setVisibility(View.VISIBLE);
        menuLayout.findViewById(R.id.menu_head_help_btn).setOnClickListener(new HifdHelpClickListener(this));

        typeSpinner = (Spinner) menuLayout.findViewById(R.id.menu_hifd_type_spinner);

        pageSpinner = (Spinner) menuLayout.findViewById(R.id.menu_hifd_page_spinner);

        suraSpinner = (Spinner) menuLayout.findViewById(R.id.menu_hifd_sura_spinner);

        reciterSpinner = (Spinner) menuLayout.findViewById(R.id.menu_hifd_reciter);

        fromAyaSpinner = (Spinner) menuLayout.findViewById(R.id.menu_hifd_from_spinner_ayat);
        fromSuraSpinner = (Spinner) menuLayout.findViewById(R.id.menu_hifd_from_spinner_suwar);
        toAyaSpinner = (Spinner) menuLayout.findViewById(R.id.menu_hifd_to_spinner_ayat);
        toSuraSpinner = (Spinner) menuLayout.findViewById(R.id.menu_hifd_to_spinner_suwar);

        typeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        pageAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        suraAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);

        reciterAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);

        fromSuraAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        fromAyaAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        toSuraAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        toAyaAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);

        // For any language other than 0 the spinners and controls are raised above overlapping
        // views in their parents.
        if (Preferences.getInstance().getCurrentLanguage() != 0) {
            typeSpinner.bringToFront();
            fromSuraSpinner.bringToFront();
            fromAyaSpinner.bringToFront();
            toSuraSpinner.bringToFront();
            toAyaSpinner.bringToFront();
            reciterSpinner.bringToFront();
            menuLayout.findViewById(R.id.menu_hifd_aya_repetition_control).bringToFront();
            menuLayout.findViewById(R.id.menu_hifd_group_repetition_control).bringToFront();
            menuLayout.findViewById(R.id.menu_hifd_open_list).bringToFront();
        }

        // previous / next sura button listener
        HifdSuraButtonListener suraButtonListener = new HifdSuraButtonListener(this);
        menuLayout.findViewById(R.id.menu_hifd_sura_btn_left).setOnClickListener(suraButtonListener);
        menuLayout.findViewById(R.id.menu_hifd_sura_btn_right).setOnClickListener(suraButtonListener);

        HifdPageButtonListener pageButtonListener = new HifdPageButtonListener(this);
        menuLayout.findViewById(R.id.menu_hifd_page_btn_left).setOnClickListener(pageButtonListener);
        menuLayout.findViewById(R.id.menu_hifd_page_btn_right).setOnClickListener(pageButtonListener);


        fromSuraAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fromSuraSpinner.setAdapter(fromSuraAdapter);
        fromSuraSpinner.setOnItemSelectedListener(new SuwarSelectListener(this));

        fromAyaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fromAyaSpinner.setAdapter(fromAyaAdapter);
        fromAyaSpinner.setOnItemSelectedListener(new AyatSelectListener(this));
        // fromAyaList is still empty here; it is filled later by refreshFromAyaList.
        fromAyaAdapter.addAll(fromAyaList);

        toSuraAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        toSuraSpinner.setAdapter(toSuraAdapter);
        toSuraSpinner.setOnItemSelectedListener(new SuwarItemSelectedListener(this));

        toAyaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        toAyaSpinner.setAdapter(toAyaAdapter);
        toAyaSpinner.setOnItemSelectedListener(new ToAyaSelectedListener(this));
        // add toAyaList if it isn't null
        if (toAyaList != null) {
            toAyaAdapter.addAll(toAyaList);
        }


        reciterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reciterSpinner.setAdapter(reciterAdapter);
        reciterSpinner.setOnItemSelectedListener(new OptionsSpinnerListener(this));

        // splitReciters ends in populateReciters, which fills reciterAdapter, so it must run after
        // that adapter is created and attached.
        splitReciters();

        // hifd type list
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setOnItemSelectedListener(new HifdTypeSpinnerListener(this));
        // Position order matters: selectHifd selects position 2, the third entry added here, when
        // playSelection is set.
        typeAdapter.add(resources.getString(R.string.menu_hifd_method_page));
        typeAdapter.add(resources.getString(R.string.menu_hifd_method_sura));
        typeAdapter.add(resources.getString(R.string.menu_hifd_method_ayat));

        // pages list
        pageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pageSpinner.setAdapter(pageAdapter);
        pageSpinner.setOnItemSelectedListener(new PageSpinnerListener(this));
        String pageLabel;
        // One label per page, numbered 1 to 604.
        for (int i = 1; i <= 604; i++) {
            pageLabel = resources.getString(R.string.menu_index_safha) + " " + i;
            pageAdapter.add(pageLabel);
        }

        // suwar list
        suraAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        suraSpinner.setAdapter(suraAdapter);
        suraSpinner.setOnItemSelectedListener(new SuraSpinnerListener(this));
        for (int i = 1; i <= 114; i++) {
            suraAdapter.add(AppUtils.padZero(i) + "." + QuranRepository.getInstance().getSurah(i).getSurahName());
        }

        // play button
        menuLayout.findViewById(R.id.menu_hifd_play).setOnClickListener(new ReciterClickListener(this));

        Log.d("anaatlou", "666 setselection reciter = " + Preferences.getInstance().getHifdReciter());
        // The stored reciter preference is used directly as a spinner position, so it is read
        // against the order populateReciters produced.
        reciterSpinner.setSelection(Preferences.getInstance().getHifdReciter());


        menuLayout.findViewById(R.id.menu_hifd_add_hifd).setOnClickListener(new HifdDateClickListener(this));
        menuLayout.findViewById(R.id.menu_hifd_open_list).setOnClickListener(new ResumeClickListener(this));

        // ayat repetition
        SwitchCompat swRep1 = (SwitchCompat) menuLayout.findViewById(R.id.menu_hifd_aya_repetition_cb);
        boolean repetition = Preferences.getInstance().isAyaRepetition();
        swRep1.setChecked(repetition);
        SwitchCompat swRep2 = (SwitchCompat) menuLayout.findViewById(R.id.menu_hifd_group_repetition_cb);
        boolean repetition2 = Preferences.getInstance().isGroupRepetition();
        swRep2.setChecked(repetition2);
        swRep1.setOnCheckedChangeListener(new RepetitionToggleListener(this));
        swRep2.setOnCheckedChangeListener(new RepetitionToggleListener2(this));
        // repetition times text
        TextView ayaRepTv = (TextView) menuLayout.findViewById(R.id.menu_hifd_aya_repetition_input);
        // Repetition counts come from preferences and are shown as plain numbers; the plus and
        // minus listeners handle changes.
        ayaRepTv.setText(Preferences.getInstance().getHifdAyatRepeat() + "");

        menuLayout.findViewById(R.id.menu_hifd_aya_minus).setOnClickListener(new AyaRepetitionDecrementListener(this));
        menuLayout.findViewById(R.id.menu_hifd_aya_plus).setOnClickListener(new AyaRepetitionIncrementListener(this));

        TextView partRepTv = (TextView) menuLayout.findViewById(R.id.menu_hifd_group_repetition_input);
        partRepTv.setText(Preferences.getInstance().getHifdPartRepeat() + "");

        menuLayout.findViewById(R.id.menu_hifd_group_minus).setOnClickListener(new GroupRepetitionDecrementListener(this));
        menuLayout.findViewById(R.id.menu_hifd_group_plus).setOnClickListener(new RepetitionClickListener(this));

        // hifd date
        hifdDateText = (TextView) activity.findViewById(R.id.menu_hifd_hifd_date);
        addButton = (Button) activity.findViewById(R.id.menu_hifd_add_hifd);

        updateCurrentHifd();
    }

    public void showCancelDialog(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogStyle);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(R.string.menu_hifd_cancel_message_title);
        builder.setMessage(resources.getString(R.string.menu_hifd_cancel_message_body));
        builder.setPositiveButton(R.string.menu_hifd_cancel_message_positive, positiveListener);
        builder.setNegativeButton(R.string.menu_hifd_cancel_message_negative, negativeListener);
        builder.show();
    }

    /**
     * Applies a saved range to the range spinners once; the start sura is set now and the start
     * aya and end are passed to SelectionDelayRunnable.
     */
    public void selectHifd(boolean playSelection, int suraStart, int ayaStart, int suraEnd, int ayaEnd) {
        if (playSelection) {
            // Switches the type spinner to the third entry, the ayat method, even when the range
            // is already initialized.
            typeSpinner.setSelection(2);
        }
        if (initialized) {
            return;
        }
        initialized = true;
        Log.d("myuser", "setHifd 1 = " + suraStart + " > " + ayaStart + " > " + suraEnd + " > " + ayaEnd);
        // Spinner positions are 0-based, so sura 1 is position 0.
        fromSuraSpinner.setSelection(suraStart - 1);
        Log.d("myuser", "setHifd 2");
        // select them after a short delay
        new Handler().postDelayed(new SelectionDelayRunnable(this, ayaStart, suraEnd, suraStart, ayaEnd), 50);
    }

    /**
     * In player mode 3 only the open-message dialog is shown and the slider stays closed;
     * otherwise the current range is refreshed before the slider opens.
     */
    public void applyPosition() {
        if (Preferences.getInstance().getPlayerMode() == 3) {
            showOpenMessage();
        } else {
            if (controlLayout != null) {
                controlLayout.setVisibility(View.GONE);
            }
            updateCurrentHifd();
            openSlider();
        }
    }

    /**
     * With mashaf 1 warsh reciters come first, otherwise hafs first, so item positions shift with
     * the mashaf setting.
     */
    public void populateReciters() {
        reciterAdapter.clear();
        if (Preferences.getInstance().getCurrentMashaf() == 1) {
            reciterAdapter.addAll(warshReciters);
            reciterAdapter.addAll(hafsReciters);
        } else {
            reciterAdapter.addAll(hafsReciters);
            reciterAdapter.addAll(warshReciters);
        }
    }

    @Override
    protected void openMenu() {
        applyPosition();
    }

    /**
     * Rebuilds the recent section from up to five records returned by Hifd.listRecent, hiding the
     * section when the result is null or empty.
     */
    public void refreshRecentList() {
        if (recentLayout == null) {
            // no list exists
            return;
        }
        List<Hifd> recentList = Hifd.listRecent(5);
        recentLayout.removeAllViewsInLayout();
        if (recentList == null || recentList.size() == 0) {
            contentView.findViewById(R.id.menu_hifd_recent).setVisibility(View.GONE);
            return;
        }
        contentView.findViewById(R.id.menu_hifd_recent).setVisibility(View.VISIBLE);
        int i = 0;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        for (Hifd item : recentList) {
            View itemView = inflater.inflate(R.layout.list_item_hifd, null);
            TextView head = (TextView) itemView.findViewById(R.id.head);
            TextView body = (TextView) itemView.findViewById(R.id.body);
            // advanceSteps returns the end as a sura and aya pair, element 0 the sura and element
            // 1 the aya.
            int[] toSuraAya = QuranRepository.getInstance().advanceSteps(item.sura_start, item.aya_start, item.range);
            // text is sura_name from aya_start to sura_name to aya_end
            if (item.range == 0) {
                // Non-breaking spaces keep each label on the same line as its number.
                head.setText(resources.getString(R.string.general_sura) + "\u00A0" + QuranConfig.surahNames[item.sura_start - 1] + ", " + resources.getString(R.string.general_alAya) + "\u00A0" + item.aya_start);
            } else if (toSuraAya[0] == item.sura_start) {
                head.setText(QuranConfig.surahNames[item.sura_start - 1] + ", " + resources.getString(R.string.menu_hifd_from) + "\u00A0" + item.aya_start + " " + resources.getString(R.string.menu_hifd_to) + "\u00A0" + toSuraAya[1]);
            } else {
                head.setText(resources.getString(R.string.menu_hifd_from) + "\u00A0" + QuranConfig.surahNames[item.sura_start - 1] + " " + item.aya_start + " " + resources.getString(R.string.menu_hifd_to) + "\u00A0" + QuranConfig.surahNames[toSuraAya[0] - 1] + " " + toSuraAya[1]);
            }
            if (item.revision_date == null) {
                // not revision
                body.setText(resources.getString(R.string.menu_hifd_added_hifd_short) + " " + item.formatHifdDate());
            } else {
                String dateText = this.resources.getText(R.string.menu_hifd_added_revision_short) + "";
                // check for revision times
                if (item.counter == 1) {
                    dateText += " " + this.resources.getText(R.string.menu_hifd_added_revision_one_time) + " " + this.resources.getText(R.string.menu_hifd_added_revision_in);
                } else {
                    if (item.counter == 2) {
                        dateText += " " + this.resources.getText(R.string.menu_hifd_added_revision_two_times);
                    } else if (item.counter <= 10) {
                        dateText += " " + item.counter + " " + this.resources.getText(R.string.menu_hifd_added_revision_less_than_ten);
                    } else {
                        dateText += " " + item.counter + " " + this.resources.getText(R.string.menu_hifd_added_revision_more_than_ten);
                    }
                    dateText += ", " + this.resources.getText(R.string.menu_hifd_added_revision_last_time);
                }
                dateText += " " + item.formatRevisionDate();
                body.setText(dateText);
            }
            // change background color
            itemView.setBackgroundColor((i++ % 2 == 0) ? Color.argb(16, 0, 0, 0) : Color.argb(5, 0, 0, 0));
            // make it clickable
            itemView.setOnClickListener(new HifdPlayClickListener(this, item));
            itemView.setOnLongClickListener(new RevisionLongClickListener(this, item));
            recentLayout.addView(itemView);
        }
    }


    /**
     * Requires currentHifd, which updateCurrentHifd sets; with no hifd date the finish wording is
     * shown, otherwise revision wording, with the refresh message when a revision date already
     * exists.
     */
    public void showFinishedDialog() {
        // check if it was finished before and show dialog accordingly
        int title;
        int message;
        int positive;
        int negative;
        if (currentHifd.hifd_date == null) {

            title = R.string.menu_hifd_finished_message_title;
            message = R.string.menu_hifd_finished_message_body;
            positive = R.string.menu_hifd_finished_message_positive;
            negative = R.string.menu_hifd_finished_message_negative;

        } else {
            title = R.string.menu_hifd_finished_revision_message_title;
            // add to revision
            message = R.string.menu_hifd_finished_revision_message_body;

            // The message set just above is replaced here whenever a revision date exists.
            if (currentHifd.revision_date == null) {
                message = R.string.menu_hifd_finished_revision_message_body;
            } else {
                message = R.string.menu_hifd_finished_revision_message_body_refresh;
            }
            positive = R.string.menu_hifd_finished_revision_message_positive;
            negative = R.string.menu_hifd_finished_revision_message_negative;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogStyle);

        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(title);
        builder.setMessage(message);
        // Both answers are handed to listener classes that receive this menu.
        builder.setPositiveButton(positive, new HifdDateConfirmListener(this));
        builder.setNegativeButton(negative, new ResetConfirmClickListener(this));

        builder.show();
    }

    public void showOpenMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogStyle);

        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(R.string.menu_hifd_open_message_title);
        builder.setMessage(R.string.menu_hifd_open_message_body);
        builder.setPositiveButton(R.string.menu_hifd_open_message_positive, new ResetConfirmClickListener2(this));
        // A null listener lets the negative button just dismiss the dialog.
        builder.setNegativeButton(R.string.menu_hifd_open_message_negative, null);
        builder.show();
    }
}
