/*
 * Builds shareable HTML for an aya range of one sura, optionally followed by tafsir and
 * translation, and shows it in resultText. The sura, from-aya and to-aya spinners form a chain:
 * refreshAyatFrom fills the ayat of the chosen sura and selects fromAya, refreshAyatTo lists ayat
 * from that aya onward, and applyPosition renders the text. The tafsir and translation spinners
 * offer only downloaded items, reloaded from preferences. setPosition, which openMenu calls with
 * -1 values, sets the range and the extras pane before opening the slider.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.cache.QuranRepository;
import app.config.Preferences;
import app.support.QuranConfig;
import java.util.ArrayList;
import org.ralvovia.extra.DownloadItem;
import org.ralvovia.noortaiba.R;

public class ShareMenu extends SliderMenu {

    /**
     * Receives the HTML built by applyPosition after conversion with Html.fromHtml.
     */
    TextView resultText;
    private SwitchCompat tafsirSwitch;
    private SwitchCompat tarjamaSwitch;
    /**
     * Position s stands for sura s+1; its selected item text is also the sura name printed in the
     * reference and in each tafsir and translation label.
     */
    Spinner suwarSpinner;
    /**
     * Position is an offset from the from aya, not an aya number: refreshAyatTo starts its list at
     * the from aya, so position k means aya fromPosition+1+k. Example: from position 4 and to
     * position 2 give aya 7.
     */
    Spinner ayatToSpinner;
    /**
     * Position p stands for aya p+1 of the selected sura.
     */
    Spinner ayatFromSpinner;
    Spinner tafsirSpinner;
    Spinner tarjamaSpinner;

    ArrayAdapter<String> suwarAdapter;
    ArrayAdapter<String> ayatToAdapter;
    ArrayAdapter<String> ayatFromAdapter;
    ArrayAdapter<DownloadItem> tafsirAdapter;
    ArrayAdapter<DownloadItem> tarjamaAdapter;

    /**
     * Row indices into QuranConfig.tafasirList and QuranConfig.translationList, read from
     * preferences by the load methods; applyPosition passes column 2 of that row to the
     * repository.
     */
    int currentTafsir;
    int currentTarjama;
    /**
     * One-based sura and aya stored by setPosition; refreshAyatFrom selects fromAya-1 after
     * rebuilding the from list, so a requested aya survives a sura change.
     */
    int fromSura = 1;
    int fromAya = 1;
    ArrayList<String> names;
    ArrayList<String> ayatToNames;
    ArrayList<String> ayatFromNames;
    /**
     * True only when the last setPosition call had to move the sura spinner to another sura; each
     * setPosition call resets it first.
     */
    boolean suwarChanging = false;

    public ShareMenu(Activity activity) {
        super(activity, R.id.menu_share_slider, R.string.ab_share);
    }

    /**
     * Builds the share text from the spinners and switches: the ayat from fromPosition+1 to
     * fromPosition+toPosition+1 in parentheses, a bold reference, then optional tafsir and
     * translation sections for the same range.
     */
    final void applyPosition() {
        String str;
        int i;
        String result = "(";
        // When on, the mochakala switch picks getText, and getLabel when off; both loops cover
        // the same ayat.
        if (((SwitchCompat) menuLayout.findViewById(R.id.menu_share_cb_aya_mochakala)).isChecked()) {
            // The counter is incremented before the test, so from position f and offset t it
            // visits ayat f+1 through f+t+1; with f=4 and t=2 that is ayat 5, 6 and 7.
            i = ayatFromSpinner.getSelectedItemPosition();
            while (true) {
                i++;
                if (i > ayatFromSpinner.getSelectedItemPosition() + ayatToSpinner.getSelectedItemPosition() + 1) {
                    break;
                }
                result += " " + QuranRepository.getInstance().getAyahInfo(suwarSpinner.getSelectedItemPosition() + 1, i).getText() + " ۝";
            }
        } else {
            i = ayatFromSpinner.getSelectedItemPosition();
            while (true) {
                i++;
                if (i > ayatFromSpinner.getSelectedItemPosition() + ayatToSpinner.getSelectedItemPosition() + 1) {
                   break;
                }
                result += " " + QuranRepository.getInstance().getAyahInfo(suwarSpinner.getSelectedItemPosition() + 1, i).getLabel() + " ۝";
            }
        }
        String result2 = result.substring(0, result.length() - 1) + ")";

        // Offset 0 means a single aya, printed as [Name: 5]; otherwise the end is printed too, as
        // [Name: 5-7] for from position 4 and offset 2.
        if (ayatToSpinner.getSelectedItemPosition() == 0) {
            str = result2 + "<br/><b>[" + suwarSpinner.getSelectedItem() + ": " + (ayatFromSpinner.getSelectedItemPosition() + 1) + "]</b>";
        } else {
            str = result2 + "<br/><b>[" + suwarSpinner.getSelectedItem() + ": " + (ayatFromSpinner.getSelectedItemPosition() + 1) + "-" + (ayatFromSpinner.getSelectedItemPosition() + ayatToSpinner.getSelectedItemPosition() + 1) + "]</b>";
        }
        if (tafsirSwitch.isChecked()) {
            String tafsir = "";
            // Walks the same aya range with a plain one-based counter.
            for (i = ayatFromSpinner.getSelectedItemPosition() + 1; i <= ayatFromSpinner.getSelectedItemPosition() + ayatToSpinner.getSelectedItemPosition() + 1; i++) {
                String tempTafsir = QuranRepository.getInstance().getTafsir(QuranConfig.tafasirList[currentTafsir][2], suwarSpinner.getSelectedItemPosition() + 1, i);
                // Entries that are empty once HTML is stripped, or that are exactly <br/> in any
                // letter case, are skipped, so ayat without tafsir add no label.
                if (!Html.fromHtml(tempTafsir).toString().equalsIgnoreCase("") && !tempTafsir.equalsIgnoreCase("<br/>")) {
                    tafsir += "<b>" + this.resources.getString(R.string.general_alAya) + " " + i + " " + this.resources.getString(R.string.menu_share_from_surat_) + " " + suwarSpinner.getSelectedItem() + ":</b>" + tempTafsir;
                }
            }
            // The heading with the selected item's title is added only when at least one aya
            // contributed text.
            if (!tafsir.equals("")) {
                str += "\n\n<br/><br/><u><b>" + this.resources.getString(R.string.general_tafsir) + " " + ((DownloadItem) tafsirSpinner.getSelectedItem()).title + " :</b></u><br/>" + tafsir;
            }
        }
        if (tarjamaSwitch.isChecked()) {
            String tarjama = "";
            for (i = ayatFromSpinner.getSelectedItemPosition() + 1; i <= ayatFromSpinner.getSelectedItemPosition() + ayatToSpinner.getSelectedItemPosition() + 1; i++) {
                String tempTarjama = QuranRepository.getInstance().getTarjama(QuranConfig.translationList[currentTarjama][2], suwarSpinner.getSelectedItemPosition() + 1, i);
                // Same filter as for tafsir; here each label is wrapped in line breaks, while
                // tafsir labels run straight into their text.
                if (!Html.fromHtml(tempTarjama).toString().equalsIgnoreCase("") && !tempTarjama.equalsIgnoreCase("<br/>")) {
                    tarjama += "<br/><b>" + this.resources.getString(R.string.general_alAya) + " " + i + " " + this.resources.getString(R.string.menu_share_from_surat_) + " " + suwarSpinner.getSelectedItem() + ":</b><br/>" + tempTarjama;
                }
            }
            if (!tarjama.equals("")) {
                str += "\n\n<br/><br/><u><b>" + this.resources.getString(R.string.general_tarjama) + " " + ((DownloadItem) tarjamaSpinner.getSelectedItem()).title + " :</b></u>" + tarjama;
            }
        }
        // Html.fromHtml treats the newline characters as whitespace, so only the <br/> tags
        // produce line breaks.
        this.resultText.setText(Html.fromHtml(str));
    }

    /**
     * Rebuilds the from list for the selected sura, then either goes straight on to refreshAyatTo
     * or only moves the selection to fromAya-1; in the second case this method does not call
     * refreshAyatTo itself.
     */
    final void refreshAyatFrom() {
        Log.d("noortaiba", ">>>-- refreshAyatFrom > 1 > " + fromAya);
        // Position -1 means no sura is selected yet, so there is no aya count to build from.
        if (suwarSpinner.getSelectedItemPosition() == -1) {
            return;
        }
        ayatFromNames.clear();
        // Labels run from 1 to the sura's aya count, keeping position p equal to aya p+1.
        for (int i = 1; i <= QuranRepository.getInstance().getSurahAyaCount(suwarSpinner.getSelectedItemPosition() + 1); i++) {
            ayatFromNames.add(this.resources.getString(R.string.general_alAya) + " " + i);
        }
        ayatFromAdapter.clear();
        ayatFromAdapter.addAll(ayatFromNames);
        // A spinner does not report a selection that stays the same, so when it already sits on
        // the wanted aya the next step is called here; for fromAya 5 that means position 4.
        if (ayatFromSpinner.getSelectedItemPosition() == fromAya - 1) {
            refreshAyatTo();
            return;
        }
        ayatFromSpinner.setSelection(fromAya - 1);
    }

    /**
     * Lists ayat from the selected from aya to the sura's last aya and moves the offset back to 0.
     * Example: a sura of 7 ayat with from position 4 gives labels for ayat 5, 6 and 7.
     */
    final void refreshAyatTo() {
        Log.d("noortaiba", ">>>-- refreshAyatTo > 1");
        if (suwarSpinner.getSelectedItemPosition() == -1) {
            return;
        }
        ayatToNames.clear();
        for (int i = ayatFromSpinner.getSelectedItemPosition(); i < QuranRepository.getInstance().getSurahAyaCount(suwarSpinner.getSelectedItemPosition() + 1); i++) {
            ayatToNames.add(this.resources.getString(R.string.general_alAya) + " " + (i + 1));
        }
        ayatToAdapter.clear();
        ayatToAdapter.addAll(ayatToNames);
        // At offset 0 already, the text is rebuilt here; otherwise only the selection moves and
        // this method does not call applyPosition.
        if (ayatToSpinner.getSelectedItemPosition() == 0) {
            applyPosition();
        } else {
            ayatToSpinner.setSelection(0);
        }
    }

    /**
     * Lists only tafsir rows whose download state is 3, labels each by its column at
     * QuranConfig.fontIndex and selects the saved tafsir; if that one is not listed, index stays 0
     * and the first item is selected.
     */
    private void loadTafsirList() {
        currentTafsir = Preferences.getInstance().getInt("prefCrntTafsir", 0);
        ArrayList<DownloadItem> list = new ArrayList<DownloadItem>();
        int index = 0;
        for (int x = 0; x < QuranConfig.tafasirList.length; x++) {
            String[] booklet = QuranConfig.tafasirList[x];
            // The key is prefDLState0_ plus the row index, for example prefDLState0_2; the 0
            // matches the type passed to DownloadItem.
            int dlState = Preferences.getInstance().getInt("prefDLState0_" + x, 0);
            // state 3: the tafsir is downloaded and ready
            if (dlState == 3) {
                list.add(new DownloadItem(this.resources.getString(R.string.general_tafsir), booklet[QuranConfig.fontIndex], 0, x, dlState));
                if (currentTafsir == x) {
                    index = list.size() - 1;
                }
            }
        }
        // With nothing downloaded, the spinner is hidden, the tafsir text view is shown and the
        // tafsir switch is disabled.
        if (list.size() == 0) {
            tafsirSpinner.setVisibility(View.GONE);
            activity.findViewById(R.id.menu_share_text_tafsir).setVisibility(View.VISIBLE);
            menuLayout.findViewById(R.id.menu_share_cb_tafsir).setEnabled(false);
        } else {
            tafsirSpinner.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.menu_share_text_tafsir).setVisibility(View.GONE);
            menuLayout.findViewById(R.id.menu_share_cb_tafsir).setEnabled(true);
            tafsirAdapter.clear();
            tafsirAdapter.addAll(list);
            tafsirSpinner.setAdapter(tafsirAdapter);
            tafsirSpinner.setSelection(index);
        }
    }

    /**
     * Same steps as loadTafsirList for translations, using prefCrntTarjama, the prefDLState1_ keys
     * and type 1.
     */
    private void loadTarjamaList() {
        currentTarjama = Preferences.getInstance().getInt("prefCrntTarjama", 0);
        ArrayList<DownloadItem> tempList = new ArrayList<DownloadItem>();
        int index = 0;
        for (int x = 0; x < QuranConfig.translationList.length; x++) {
            String[] booklet = QuranConfig.translationList[x];
            int dlState = Preferences.getInstance().getInt("prefDLState1_" + x, 0);
            // state 3: the translation is downloaded and ready
            if (dlState == 3) {
                tempList.add(new DownloadItem(this.resources.getString(R.string.general_tarjama), booklet[QuranConfig.fontIndex], 1, x, dlState));
                if (currentTarjama == x) {
                    index = tempList.size() - 1;
                }
            }
        }
        if (tempList.size() == 0) {
            tarjamaSpinner.setVisibility(View.GONE);
            activity.findViewById(R.id.menu_share_text_tarjama).setVisibility(View.VISIBLE);
            menuLayout.findViewById(R.id.menu_share_cb_tarjama).setEnabled(false);
        } else {
            tarjamaSpinner.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.menu_share_text_tarjama).setVisibility(View.GONE);
            menuLayout.findViewById(R.id.menu_share_cb_tarjama).setEnabled(true);
            tarjamaAdapter.clear();
            tarjamaAdapter.addAll(tempList);
            tarjamaSpinner.setAdapter(tarjamaAdapter);
            tarjamaSpinner.setSelection(index);
        }
    }

    /**
     * Finds the views, creates empty adapters, wires listeners and fills the lists. The list
     * fields are created before any spinner or listener is set up. The mochakala switch is set on
     * only after AyaToggleListener is attached, so if that call changes its state, the plain aya
     * switch is turned off.
     */
    @Override
    protected void setupContent() {
        contentView = menuLayout.findViewById(R.id.menu_share);

        // The header's help button is made visible here and opens help through
        // ShareHelpClickListener.
        View resetBtn = menuLayout.findViewById(R.id.menu_head_help_btn);
        resetBtn.setVisibility(View.VISIBLE);
        resetBtn.setOnClickListener(new ShareHelpClickListener(this));

        resultText = (TextView) contentView.findViewById(R.id.menu_share_text);
        names = new ArrayList<String>();
        ayatToNames = new ArrayList<String>();
        ayatFromNames = new ArrayList<String>();

        suwarSpinner = (Spinner) menuLayout.findViewById(R.id.menu_share_spinner_suwar);
        ayatFromSpinner = (Spinner) menuLayout.findViewById(R.id.menu_share_spinner_ayat_from);
        ayatToSpinner = (Spinner) menuLayout.findViewById(R.id.menu_share_spinner_ayat_to);
        tafsirSpinner = (Spinner) menuLayout.findViewById(R.id.menu_share_spinner_tafsir);
        tarjamaSpinner = (Spinner) menuLayout.findViewById(R.id.menu_share_spinner_tarjama);


        suwarAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);
        ayatFromAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);
        ayatToAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);
        tafsirAdapter = new ArrayAdapter<DownloadItem>(activity, android.R.layout.simple_spinner_item);
        tarjamaAdapter = new ArrayAdapter<DownloadItem>(activity, android.R.layout.simple_spinner_item);

        // For any language other than 0, these views are raised above their siblings in the listed
        // order and the switch row is stacked vertically.
        if (Preferences.getInstance().getCurrentLanguage() != 0) {
            suwarSpinner.bringToFront();
            ayatFromSpinner.bringToFront();
            menuLayout.findViewById(R.id.menu_share_spinner_ayat_from_text).bringToFront();
            ayatToSpinner.bringToFront();
            menuLayout.findViewById(R.id.menu_share_cb_aya).bringToFront();
            tafsirSpinner.bringToFront();
            menuLayout.findViewById(R.id.menu_share_text_tafsir).bringToFront();
            menuLayout.findViewById(R.id.menu_share_btn_open_tafsir).bringToFront();
            tarjamaSpinner.bringToFront();
            menuLayout.findViewById(R.id.menu_share_text_tarjama).bringToFront();
            menuLayout.findViewById(R.id.menu_share_btn_open_tarjama).bringToFront();

            ((LinearLayout) menuLayout.findViewById(R.id.menu_share_cb_layout)).setOrientation(LinearLayout.VERTICAL);
        }


        suwarAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        suwarSpinner.setAdapter(suwarAdapter);
        suwarSpinner.setOnItemSelectedListener(new ContinuitySpinnerListener(this));
        // Sura names are added after the listener is attached, so the spinner's first selection
        // goes through ContinuitySpinnerListener.
        suwarAdapter.addAll(QuranConfig.surahNames);

        ayatFromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ayatFromSpinner.setAdapter(ayatFromAdapter);
        ayatFromSpinner.setOnItemSelectedListener(new AyatFromSpinnerListener(this));

        ayatToAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ayatToSpinner.setAdapter(ayatToAdapter);
        ayatToSpinner.setOnItemSelectedListener(new AyatToSpinnerListener(this));

        // ayatToNames was just created and is empty, so nothing is added here; refreshAyatTo fills
        // the to list later.
        if (this.ayatToNames != null) {
            ayatToAdapter.addAll(ayatToNames);
        }

        tafsirAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tafsirSpinner.setAdapter(tafsirAdapter);
        tafsirSpinner.setOnItemSelectedListener(new TafsirSelectedListener(this));

        tarjamaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tarjamaSpinner.setAdapter(tarjamaAdapter);
        tarjamaSpinner.setOnItemSelectedListener(new TarjamaSelectedListener(this));

        menuLayout.findViewById(R.id.menu_share_button_submit).setOnClickListener(new ShareClickListener(this));
        ((SwitchCompat) menuLayout.findViewById(R.id.menu_share_cb_aya)).setOnCheckedChangeListener(new ShareSwitchListener(this));
        ((SwitchCompat) menuLayout.findViewById(R.id.menu_share_cb_aya_mochakala)).setOnCheckedChangeListener(new AyaToggleListener(this));
        ((SwitchCompat) menuLayout.findViewById(R.id.menu_share_cb_aya_mochakala)).setChecked(true);
        tafsirSwitch = (SwitchCompat) menuLayout.findViewById(R.id.menu_share_cb_tafsir);
        tafsirSwitch.setOnCheckedChangeListener(new ChoiceSpinnerChangedListener(this));
        tarjamaSwitch = (SwitchCompat) menuLayout.findViewById(R.id.menu_share_cb_tarjama);
        tarjamaSwitch.setOnCheckedChangeListener(new TarjamaChoiceChangedListener(this));

        menuLayout.findViewById(R.id.menu_share_btn_open_tafsir).setOnClickListener(new PlayStartClickListener(this));
        menuLayout.findViewById(R.id.menu_share_btn_open_tarjama).setOnClickListener(new PlayWithTarjamaClickListener(this));

        // The tafsir and translation lists are loaded before the aya chain starts; refreshAyatFrom
        // returns at once if the sura spinner has no selection yet.
        loadTafsirList();
        loadTarjamaList();
        refreshAyatFrom();
    }

    /**
     * Opens the menu on a given aya and pane. A pane of -1 skips the range and switch changes and
     * only reloads both lists and opens the slider; a sura or aya of -1 keeps the current range.
     */
    public void setPosition(int sura, int aya, int pane) {
        suwarChanging = false;
        if (pane != -1) {
            if (!(sura == -1 || aya == -1)) {
                this.fromSura = sura;
                this.fromAya = aya;
                // Same sura: both aya spinners are set now, with offset 0 for a single aya.
                // Another sura: only the sura moves, and fromAya is left for refreshAyatFrom to
                // select once the new list is built.
                if (this.suwarSpinner.getSelectedItemPosition() == sura - 1) {
                    this.ayatFromSpinner.setSelection(aya - 1);
                    this.ayatToSpinner.setSelection(0);
                } else {
                    this.suwarSpinner.setSelection(sura - 1);
                    suwarChanging = true;
                }
            }
            // Pane 0 turns both extras off, 1 shows tafsir only and 2 translation only, reloading
            // that list first; other values leave the switches alone. Example: setPosition(2, 255,
            // 1) with sura 2 selected puts the from spinner at 254 and the offset at 0, and turns
            // tafsir on.
            switch (pane) {
                case 0:
                    this.tafsirSwitch.setChecked(false);
                    this.tarjamaSwitch.setChecked(false);
                    break;
                case 1:
                    loadTafsirList();
                    this.tafsirSwitch.setChecked(true);
                    this.tarjamaSwitch.setChecked(false);
                    break;
                case 2:
                    loadTarjamaList();
                    this.tafsirSwitch.setChecked(false);
                    this.tarjamaSwitch.setChecked(true);
                    break;
            }
        }
        // Both lists are reloaded on every call, so the spinners follow the download states
        // currently stored in preferences.
        loadTafsirList();
        loadTarjamaList();
        openSlider();
    }

    /**
     * Opening from the menu passes -1 everywhere, which keeps the current range and switches.
     */
    @Override
    protected void openMenu() {
        setPosition(-1, -1, -1);
    }
}
