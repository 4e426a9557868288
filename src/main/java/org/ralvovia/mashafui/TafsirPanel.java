/*
 * A sliding panel that shows tafsir text for a chosen sura and aya. The constructor reads the
 * saved position and tafsir index and tints the header buttons. setupContent wires the sura, aya
 * and tafsir spinners and the buttons. bindSlider rebuilds the tafsir list with downloaded entries
 * first and selects the current one. updateTafsir either renders a downloaded entry's text or
 * offers its download. ignoreSelection is true only while the sura spinner is moved by the code
 * itself.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import app.cache.QuranRepository;
import app.config.Preferences;
import app.support.QuranConfig;
import org.ralvovia.extra.DownloadItem;
import org.ralvovia.extra.PlayButton;
import org.ralvovia.extra.SpinnerCustom;
import org.ralvovia.extra.ZoomScrollView;
import org.ralvovia.noortaiba.R;

public class TafsirPanel extends SliderMenu {

    /**
     * Zoomable scroll that displays the rendered tafsir HTML; it is hidden whenever the shown
     * entry is not downloaded.
     */
    ZoomScrollView tafsirScroll;
    Spinner tafsirSpinner;
    /**
     * Filled by bindSlider with downloaded items first and the rest after, and cleared before each
     * rebuild.
     */
    ArrayAdapter<DownloadItem> tafsirAdapter;
    Button downloadButton;
    TextView tafsirText;
    TextView miniText;
    SpinnerCustom suraSpinner, ayaSpinner;
    /**
     * Sura and aya are numbered from 1; -1 means not set, and bindSlider hides the tafsir spinner
     * only when both are -1.
     */
    protected int suraNumber = -1;
    protected int ayaNumber = -1;
    /**
     * Set true just around the programmatic setSelection calls on the sura spinner in
     * refreshSelection and bindSlider.
     */
    boolean ignoreSelection = false;
    /**
     * Row index into QuranConfig.tafasirList of the tafsir in use.
     */
    private int currentTafsir = 0;
    PlayButton playBtn;


    /**
     * Starts at the aya and sura last saved in preferences, with tafsir 1 as the default when none
     * was saved.
     */
    public TafsirPanel(Activity activity) {
        super(activity, R.id.menu_tafasir_slider, R.string.ab_tafasir);

        ayaNumber = Preferences.getInstance().getCurrentAya();
        suraNumber = Preferences.getInstance().getCurrentSura();
        currentTafsir = Preferences.getInstance().getInt("prefCrntTafsir", 1);
        menuLayout.findViewById(R.id.menu_green_aya_part_mini).setVisibility(View.GONE);

        // The custom color is stored under a key built from the slider's resource entry name; -1
        // means none was chosen.
        int headColor = Preferences.getInstance().getInt(
                "pref_custom_color_" + resources.getResourceEntryName(slider.getId()),
                -1);
        ColorStateList colorStateList;
        if (headColor != -1) {
            menuLayout.setBackgroundColor(headColor);
            // A ColorStateList with a single empty state set matches every state, so each button
            // gets this one tint whatever its state.
            colorStateList = new ColorStateList(
                    new int[][]{new int[]{}},
                    new int[]{
                            headColor
                    }
            );
        } else {
            menuLayout.setBackgroundResource(R.color.menu_pink_dark);
            // The pink background is read back from the ColorDrawable to get its color for the
            // same single-state tint, which requires that resource to be a plain color.
            colorStateList = new ColorStateList(
                    new int[][]{new int[]{}},
                    new int[]{
                            ((ColorDrawable) menuLayout.getBackground()).getColor()
                    }
            );
        }
        // The play, share and close buttons all take the panel's header color.
        AppCompatButton bt = (AppCompatButton) menuLayout.findViewById(R.id.tafsir_tarjama_playBtn_parent);
        bt.setSupportBackgroundTintList(colorStateList);
        bt = (AppCompatButton) menuLayout.findViewById(R.id.tafsir_tarjama_shareBtn_parent);
        bt.setSupportBackgroundTintList(colorStateList);
        bt = (AppCompatButton) menuLayout.findViewById(R.id.menu_green_aya_part_close_btn_parent);
        bt.setSupportBackgroundTintList(colorStateList);
    }

    /**
     * Shows one tafsir entry. A downloaded item (state 3) is saved as the current tafsir, and its
     * text for the stored sura and aya is rendered. Any other state hides the text and shows the
     * download button.
     */
    void updateTafsir(DownloadItem item) {
        currentTafsir = item.index;
        int selectionState = item.state;

        Log.d("emosshaf", "updateTafsir = " + item.title);
        // The play controls start hidden and come back only for a downloaded tafsir 1.
        menuLayout.findViewById(R.id.tafsir_tarjama_playBtn_parent).setVisibility(View.GONE);
        menuLayout.findViewById(R.id.tafsir_tarjama_playBtn).setVisibility(View.GONE);
        // state 3: downloaded
        if (selectionState == 3) {
            Preferences.getInstance().putInt("prefCrntTafsir", currentTafsir);
            // Column 2 of a tafasirList row holds the file name passed to the repository.
            String tafsirFileName = QuranConfig.tafasirList[currentTafsir][2];
            String tafsirText = QuranRepository.getInstance().getTafsir(tafsirFileName, suraNumber, ayaNumber);
            // Content that is empty after stripping HTML, or is a bare line break, counts as no
            // tafsir, and a placeholder message is shown instead.
            if (Html.fromHtml(tafsirText).toString().equalsIgnoreCase("") || tafsirText.equalsIgnoreCase("<br/>")) {
                tafsirText = "<font color='" + QuranConfig.currentLanguage + "'>" + resources.getString(R.string.menu_tafasir_noTafsir) + "</font>";
            }
            tafsirScroll.getTextView().setText(Html.fromHtml(tafsirText));
            // Returning to the top keeps the previous aya's scroll offset from carrying over.
            tafsirScroll.getScroll().smoothScrollTo(0, 0);
            tafsirScroll.setVisibility(View.VISIBLE);
            Log.d("ANAATLOU_pl", "currentTafsir >>> " + currentTafsir);
            // Only tafsir index 1 gets the play buttons.
            if (currentTafsir == 1) {
                menuLayout.findViewById(R.id.tafsir_tarjama_playBtn_parent).setVisibility(View.VISIBLE);
            }
            if (currentTafsir == 1) {
                menuLayout.findViewById(R.id.tafsir_tarjama_playBtn).setVisibility(View.VISIBLE);
            }
            menuLayout.findViewById(R.id.tafsir_tarjama_shareBtn_parent).setVisibility(View.VISIBLE);
            menuLayout.findViewById(R.id.tafsir_tarjama_shareBtn).setVisibility(View.VISIBLE);
        } else {
            tafsirScroll.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            // States 0 and 2 let the user start a download through DownloadClickListener2. Every
            // other state that is not 3 shows as downloading, with the button disabled.
            if (selectionState == 0 ||
                    selectionState == 2) {
                downloadButton.setEnabled(true);
                downloadButton.setText(R.string.menu_dl_clickToDownload);
                downloadButton.setOnClickListener(new DownloadClickListener2(
                        this,
                        item
                ));
            } else {
                downloadButton.setText(R.string.menu_dl_downloading);
                downloadButton.setEnabled(false);
            }
            // With no text shown there is nothing to share, so the share buttons hide.
            menuLayout.findViewById(R.id.tafsir_tarjama_shareBtn_parent).setVisibility(View.GONE);
            menuLayout.findViewById(R.id.tafsir_tarjama_shareBtn).setVisibility(View.GONE);
        }
    }


    /**
     * Looks up the panel's views and attaches listeners. downloadButton and tafsirAdapter are
     * first assigned here and bindSlider uses both, so this must run before bindSlider.
     */
    @Override
    protected void setupContent() {

        View helpButton = menuLayout.findViewById(R.id.menu_head_help_btn);
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setOnClickListener(new TafasirHelpListener(
                this
        ));
        helpButton.setOnLongClickListener(
                new HelpLongClickListener2(this));

        ZoomScrollView scrollAya = (ZoomScrollView) menuLayout.findViewById(R.id.menu_scroll_aya);
        ayaSpinner = (SpinnerCustom) menuLayout.findViewById(R.id.menu_green_aya_part_spinner_ayat);
        suraSpinner= (SpinnerCustom) menuLayout.findViewById(R.id.menu_green_aya_part_spinner_suwar);
        // When the language preference is not 0, the aya spinner is raised above its overlapping
        // siblings.
        if(Preferences.getInstance().getCurrentLanguage()!=0)
            ayaSpinner.bringToFront();

        tafsirText = scrollAya.getTextView();
        // The aya text uses the Uthman font shipped in the app's assets.
        tafsirText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Uthman.otf"));

        miniText = (TextView) menuLayout.findViewById(R.id.menu_green_aya_part_mini_text);
        playBtn = (PlayButton) menuLayout.findViewById(R.id.tafsir_tarjama_playBtn);
        playBtn.setOnClickListener(
                new PlayToggleListener(this));

        menuLayout.findViewById(R.id.menu_green_aya_part_mini).setOnClickListener(
                new AyaPartFullClickListener(
                        this));
        // One listener instance serves the left and right arrows of both the full and the mini aya
        // bars.
        AyaNavClickListener2 allListeners = new AyaNavClickListener2(
                this);
        menuLayout.findViewById(R.id.menu_green_aya_part_full_left).setOnClickListener(allListeners);
        menuLayout.findViewById(R.id.menu_green_aya_part_full_right).setOnClickListener(allListeners);
        menuLayout.findViewById(R.id.menu_green_aya_part_mini_left).setOnClickListener(allListeners);
        menuLayout.findViewById(R.id.menu_green_aya_part_mini_right).setOnClickListener(allListeners);
        menuLayout.findViewById(R.id.menu_green_aya_part_close_btn).setOnClickListener(new AyaPartMiniClickListener(this));
        ArrayAdapter<String> mSuraAdapter = new TextArrayAdapter(
                this,
                activity,
                R.layout.spinner_center,
                QuranRepository.getInstance().getSurahNames()
        );

        // This adapter backs the aya spinner, and is also handed to SurahSpinnerListener together
        // with a new empty items list.
        ArrayAdapter<String> surasArrayAdapter = new StringSpinnerAdapter(
                this,
                activity,
                R.layout.spinner_center
        );
        ArrayList<DownloadItem> items = new ArrayList<>();
        mSuraAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        suraSpinner.setAdapter(mSuraAdapter);

        suraSpinner.setOnItemSelectedEvenIfUnchangedListener(
                new SurahSpinnerListener(
                        this,
                        items,
                        surasArrayAdapter
                )
        );


        surasArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ayaSpinner.setAdapter(surasArrayAdapter);

        ayaSpinner.setOnItemSelectedEvenIfUnchangedListener(
                new SuraSpinnerListener2(
                        this
                )
        );


        tafsirScroll = (ZoomScrollView) menuLayout.findViewById(R.id.menu_scroll);
        tafsirSpinner = (Spinner) menuLayout.findViewById(R.id.menu_spinner);
        downloadButton = (Button) menuLayout.findViewById(R.id.menu_dlbtn);

        tafsirSpinner.setOnItemSelectedListener(new SuraFilterListener(
                this
        ));


        // ArrayAdapter with these stock layouts renders each DownloadItem through its toString.
        tafsirAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        tafsirAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        View share = menuLayout.findViewById(R.id.tafsir_tarjama_shareBtn);
        share.setOnClickListener(new PlayRepeatClickListener(
                this
        ));

    }

    /**
     * Stores a new sura and aya, keeping any argument passed as -1, then moves the sura spinner
     * with ignoreSelection raised. For example, refreshSelection(2, -1) sets sura 2, keeps the aya
     * and selects spinner position 1.
     */
    public void refreshSelection(int sura, int aya) {
        Log.d("MashafDL", "&&&&& refresh == END ");

        if (sura != -1)
            suraNumber = sura;
        if (aya != -1)
            ayaNumber = aya;
        ignoreSelection = true;
        suraSpinner.setSelection(suraNumber - 1);
        ignoreSelection = false;
    }

    /**
     * Sets whichever of sura, aya and tafsir is not -1, saves a given tafsir id as the preferred
     * one, then rebuilds the list and opens the slider.
     */
    void openTafsir(int sura, int aya, int TafsirId) {
        if (sura != -1)
            suraNumber = sura;
        if (aya != -1)
            ayaNumber = aya;
        if (TafsirId != -1)
            Preferences.getInstance().putInt("prefCrntTafsir", TafsirId);


        bindSlider(TafsirId);


        openSlider();
    }

    /**
     * Rebuilds the tafsir spinner; a TafsirId of -1 falls back to the saved preference, defaulting
     * to 0. The list is rebuilt only when a sura or aya is known, and the sura spinner is
     * reselected either way.
     */
    public void bindSlider(int TafsirId) {
        currentTafsir = TafsirId == -1 ? Preferences.getInstance().getInt("prefCrntTafsir", 0) : TafsirId;
        downloadButton.setVisibility(View.GONE);

        Log.d("emosshaf", "openTafasir = " + suraNumber + " >> " + ayaNumber + " == " + currentTafsir);

        // Either known field is enough to build the list; when both are -1 the spinner is made
        // invisible instead.
        if (((ayaNumber != -1) || (suraNumber != -1))) {
            tafsirSpinner.setVisibility(View.VISIBLE);
            // The text stays hidden here and is shown only once a downloaded entry is rendered.
            tafsirScroll.setVisibility(View.GONE);

            // If the current tafsir matches no row, selectedIndex stays 0 and the first entry is
            // selected.
            int selectedIndex = 0;
            boolean selectedIsGray = false;

            ArrayList<DownloadItem> tafsirDone = new ArrayList<>();
            ArrayList<DownloadItem> tafsirNotDone = new ArrayList<>();

            for (int a = 0; a < QuranConfig.tafasirList.length; a++) {
                String[] currentTafsir = QuranConfig.tafasirList[a];

                // Download state is stored per tafsir index: 3 means downloaded, 0 means not yet
                // downloaded, and any other value is labelled as downloading.
                int downloadState = Preferences.getInstance().getInt("prefDLState0_" + a, 0);
                if (downloadState == 3) {
                    // The title comes from the tafasirList column chosen by QuranConfig.fontIndex.
                    DownloadItem downloadItem = new DownloadItem(
                            resources.getString(R.string.general_tafsir),
                            currentTafsir[QuranConfig.fontIndex],
                            0,
                            a,
                            downloadState
                    );
                    tafsirDone.add(downloadItem);
                    // The preference is re-saved only when the current tafsir is among the
                    // downloaded ones.
                    if (this.currentTafsir == a) {
                        selectedIndex = tafsirDone.size() - 1;
                        Preferences.getInstance().putInt("prefCrntTafsir", this.currentTafsir);
                    }
                } else {
                    String downloadString;
                    if (downloadState == 0) {
                        downloadString = "  (" + resources.getString(R.string.menu_dl_notYetDownloaded) + ")";
                    } else {
                        downloadString = "  (" + resources.getString(R.string.menu_dl_downloading) + ")";
                    }
                    DownloadItem downloadItem2 = new DownloadItem(
                            resources.getString(R.string.general_tafsir),
                            currentTafsir[QuranConfig.fontIndex] + downloadString,
                            0,
                            a,
                            downloadState
                    );
                    tafsirNotDone.add(downloadItem2);
                    // The index counts within the not-downloaded list, and selectedIsGray adds the
                    // downloaded count to it. For example, with 3 downloaded items and the current
                    // tafsir second among the rest, toSet is 3 + 1 = 4.
                    if (this.currentTafsir == a) {
                        selectedIndex = tafsirNotDone.size() - 1;
                        selectedIsGray = true;
                    }
                }
            }
            // items not yet downloaded are listed after the downloaded ones
            int toSet = selectedIsGray ? tafsirDone.size() + selectedIndex : selectedIndex;
            // Clearing first stops entries from an earlier bind from piling up.
            tafsirAdapter.clear();
            tafsirAdapter.addAll(tafsirDone);
            tafsirAdapter.addAll(tafsirNotDone);

            tafsirSpinner.setAdapter(tafsirAdapter);
            tafsirSpinner.setSelection(toSet);

            Log.d("emosshaf", "openTafasir = " + tafsirDone.size());
        } else {


            tafsirSpinner.setVisibility(View.INVISIBLE);
            tafsirScroll.setVisibility(View.GONE);
        }
        // The sura spinner moves to the stored sura under the same flag as in refreshSelection.
        this.ignoreSelection = true;
        this.suraSpinner.setSelection(this.suraNumber - 1);
        this.ignoreSelection = false;
    }

    /**
     * Passing -1 for every argument reopens on the stored sura and aya and the saved tafsir.
     */
    @Override
    protected void openMenu() {
        Log.d("emosshaf", "doTheOpen = ");

        openTafsir(-1, -1, -1);
    }

    public void setPlayState(int state) {
        playBtn.setState(state);
    }

    /**
     * Hides two parts of the slider layout: the menu_to_hide_in_vi section and the button row.
     */
    public void applyPosition() {
        slider.findViewById(R.id.menu_to_hide_in_vi).setVisibility(View.GONE);
        slider.findViewById(R.id.menu_btn_layout).setVisibility(View.GONE);
    }

}
