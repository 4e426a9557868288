/*
 * Slide-in panel built on SliderMenu that shows a stored translation of one aya. setupContent
 * looks up the views and wires the sura, aya and translation spinners plus the play, share and
 * navigation buttons. bindSlider and showTarjama use those views, so setupContent must run first.
 * openMenu goes through openTarjama, which updates the position and calls bindSlider. bindSlider
 * fills the translation spinner with downloaded entries first, selects the current one and
 * resynchronises the sura spinner. showTarjama renders one entry's text or offers its download.
 * sura, aya and suppressSelection are shared with the spinner listeners.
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

import org.ralvovia.extra.DownloadItem;
import org.ralvovia.extra.PlayButton;
import org.ralvovia.extra.SpinnerCustom;
import org.ralvovia.extra.ZoomScrollView;
import org.ralvovia.noortaiba.R;
import app.audio.AudioPlayer2;
import app.cache.QuranRepository;
import app.config.Preferences;
import app.support.QuranConfig;

public class TarjamaPanel extends SliderMenu {

    TextView textView;
    ZoomScrollView scrollView;
    /**
     * Row index into QuranConfig.translationList; it is persisted as prefCrntTarjama.
     */
    private int tarjamaIndex = 0;
    Spinner tarjamaSpinner;
    Button downloadButton;
    PlayButton playButton;
    /**
     * Recitation id chosen for the current translation, or empty when it has none; it is compared
     * with the stored tarjama audio id before being replaced.
     */
    private String audioName = "";
    /**
     * sura and aya are 1-based, start from the saved position, and the setters below treat a -1
     * argument as "keep the current value".
     */
    protected int sura = -1;
    protected int aya = -1;

    ArrayAdapter<DownloadItem> tarjamaAdapter;
    SpinnerCustom ayaSpinner;
    SpinnerCustom suraSpinner;
    /**
     * Raised only around the panel's own sura spinner selections, so AyaSpinnerListener restores
     * aya instead of selecting aya 1.
     */
    boolean suppressSelection = false;
    TextView miniText;

    /**
     * Loads the saved position and translation index, and hides the mini aya bar. It then tints
     * the play, share and close buttons with a colour saved per slider, falling back to the dark
     * blue menu colour.
     */
    public TarjamaPanel(Activity activity) {
        super(activity, R.id.menu_tarajim_slider, R.string.ab_tarajim);
        aya = Preferences.getInstance().getCurrentAya();
        sura = Preferences.getInstance().getCurrentSura();
        tarjamaIndex = Preferences.getInstance().getInt("prefCrntTarjama", 0);
        menuLayout.findViewById(R.id.menu_green_aya_part_mini).setVisibility(View.GONE);

        // The key is pref_custom_color_ plus the slider's resource entry name, and -1 means no
        // custom colour was saved.
        int colorFill = Preferences.getInstance().getInt("pref_custom_color_" + resources.getResourceEntryName(slider.getId()), -1);
        ColorStateList colorStateList;
        if(colorFill != -1) {
            menuLayout.setBackgroundColor(colorFill);
            // A ColorStateList whose single state set is empty matches every state, so each button
            // gets one colour whatever its state.
            colorStateList = new ColorStateList(
                    new int[][]{new int[]{}},
                    new int[]{colorFill}
            );
        }else{
            menuLayout.setBackgroundResource(R.color.menu_blue_dark);
            // The fallback colour is read back from the background just set; the cast needs that
            // background to be a ColorDrawable.
            colorStateList = new ColorStateList(
                    new int[][]{new int[]{}},
                    new int[]{((ColorDrawable) menuLayout.getBackground()).getColor()}
            );
        }
        ((AppCompatButton)menuLayout.findViewById(R.id.tafsir_tarjama_playBtn_parent)).setSupportBackgroundTintList(colorStateList);
        ((AppCompatButton)menuLayout.findViewById(R.id.tafsir_tarjama_shareBtn_parent)).setSupportBackgroundTintList(colorStateList);
        ((AppCompatButton)menuLayout.findViewById(R.id.menu_green_aya_part_close_btn_parent)).setSupportBackgroundTintList(colorStateList);

    }

    /**
     * Shows one spinner entry. All play and share buttons are hidden first. State 3 then renders
     * the text and re-enables share and possibly play; any other state hides the text and shows
     * the download button instead.
     */
    void showTarjama(DownloadItem selectedItem) {

        tarjamaIndex = selectedItem.index;
        int dlState = selectedItem.state;

        Log.d("ANAATLOU_pl", "currentTarj >>> " + selectedItem.title);
        Log.d("ANAATLOU_pl", "currentTarj >>> " + tarjamaIndex);

        menuLayout.findViewById(R.id.tafsir_tarjama_playBtn_parent).setVisibility(View.GONE);
        menuLayout.findViewById(R.id.tafsir_tarjama_playBtn).setVisibility(View.GONE);
        menuLayout.findViewById(R.id.tafsir_tarjama_shareBtn_parent).setVisibility(View.GONE);
        menuLayout.findViewById(R.id.tafsir_tarjama_shareBtn).setVisibility(View.GONE);


        // State 3: the tarjama is downloaded
        if (dlState == 3) {
            // Only a downloaded translation is remembered as the current one.
            Preferences.getInstance().putInt("prefCrntTarjama", tarjamaIndex);

            String fileName = QuranConfig.translationList[tarjamaIndex][2];
            // The third column of the translation row names the file the text is read from, for
            // the panel's sura and aya.
            String tarjama = QuranRepository.getInstance().getTarjama(fileName, this.sura, this.aya);

            String tarjamaText = tarjama;
            // Text whose HTML rendering is empty, or that is exactly <br/>, is replaced by the
            // localised no-translation message.
            if (Html.fromHtml(tarjama).toString().equalsIgnoreCase("") || tarjama.equalsIgnoreCase("<br/>"))
                tarjamaText = "<font color='" + QuranConfig.currentLanguage + "'>" + resources.getString(R.string.menu_tarajim_noTarjama) + "</font>";
            scrollView.getTextView().setText(Html.fromHtml(tarjamaText));
            // The scroll is reset so each new text starts at the top.
            scrollView.getScroll().smoothScrollTo(0, 0);
            scrollView.setVisibility(View.VISIBLE);

            selectAudio(tarjamaIndex);
            menuLayout.findViewById(R.id.tafsir_tarjama_shareBtn_parent).setVisibility(View.VISIBLE);
            menuLayout.findViewById(R.id.tafsir_tarjama_shareBtn).setVisibility(View.VISIBLE);
        } else {

            scrollView.setVisibility(View.GONE);

            downloadButton.setVisibility(View.VISIBLE);

            // States 0 and 2 allow starting a download, any other one means it is in progress
            if (dlState == 0 || dlState == 2) {
                downloadButton.setEnabled(true);
                downloadButton.setText(R.string.menu_dl_clickToDownload);
                // The click listener receives the entry so the download targets that translation.
                downloadButton.setOnClickListener(new DownloadClickListener3(this, selectedItem));
            } else {
                downloadButton.setText(R.string.menu_dl_downloading);
                downloadButton.setEnabled(false);
            }
        }
    }

    /**
     * Picks a recitation by the language in column 1 of the translation row. Only English, French,
     * Urdu, Persian and Bosnian have one, and only those show the play button.
     */
    private void selectAudio(int id) {
        boolean enable = false;

        if (Preferences.getInstance().getPlayerMode() == 1) {
            // In player mode 1, playback stops when the stored audio id differs from the previous
            // pick; this runs before audioName is reassigned.
            if (!Preferences.getInstance().getTarjamaAudioId().equals(audioName)) {
                AudioPlayer2.getInstance().stop();
            }
        }

        if (QuranConfig.translationList[id][1].equals("English")) {
            audioName = "Sahih_Intnl_Ibrahim_Walk_192kbps";
            enable = true;
            Preferences.getInstance().setTarjamaAudioId(audioName);
        } else if (QuranConfig.translationList[id][1].equals("French")) {
            audioName = "fr.leclerc_128kbs";
            enable = true;
            Preferences.getInstance().setTarjamaAudioId(audioName);
        } else if (QuranConfig.translationList[id][1].equals("Urdu")) {
            audioName = "urdu_shamshad_ali_khan_46kbps";
            enable = true;
            Preferences.getInstance().setTarjamaAudioId(audioName);
        } else if (QuranConfig.translationList[id][1].equals("Persian")) {
            audioName = "Fooladvand_Hedayatfar_40Kbps";
            enable = true;
            Preferences.getInstance().setTarjamaAudioId(audioName);
        } else if (QuranConfig.translationList[id][1].equals("Bosnian")) {
            audioName = "besim_korkut_ajet_po_ajet";
            enable = true;
            Preferences.getInstance().setTarjamaAudioId(audioName);
        } else {
            // Other languages clear audioName but leave the stored audio id unchanged.
            audioName = "";
        }

        if (enable) {
            menuLayout.findViewById(R.id.tafsir_tarjama_playBtn_parent).setVisibility(View.VISIBLE);
            menuLayout.findViewById(R.id.tafsir_tarjama_playBtn).setVisibility(View.VISIBLE);
        } else {
            menuLayout.findViewById(R.id.tafsir_tarjama_playBtn_parent).setVisibility(View.GONE);
            menuLayout.findViewById(R.id.tafsir_tarjama_playBtn).setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupContent() {
        // The help button gets both a click and a long-press handler.
        menuLayout.findViewById(R.id.menu_head_help_btn).setVisibility(View.VISIBLE);
        menuLayout.findViewById(R.id.menu_head_help_btn).setOnClickListener(new HelpTarajimClickListener(this));
        menuLayout.findViewById(R.id.menu_head_help_btn).setOnLongClickListener(new LongPressListener(this));
        ZoomScrollView zoomScrollView = (ZoomScrollView) menuLayout.findViewById(R.id.menu_scroll_aya);
        ayaSpinner = (SpinnerCustom) menuLayout.findViewById(R.id.menu_green_aya_part_spinner_ayat);
        suraSpinner = (SpinnerCustom) menuLayout.findViewById(R.id.menu_green_aya_part_spinner_suwar);
        textView = zoomScrollView.getTextView();
        // The aya text view uses the Uthman font loaded from the app's assets.
        textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Uthman.otf"));
        miniText = (TextView) menuLayout.findViewById(R.id.menu_green_aya_part_mini_text);
        playButton = ((PlayButton) menuLayout.findViewById(R.id.tafsir_tarjama_playBtn));
        playButton.setOnClickListener(new PlayClickListener(this));
        menuLayout.findViewById(R.id.menu_green_aya_part_mini).setOnClickListener(new AyaPartFullListener(this));
        if (Preferences.getInstance().getCurrentLanguage() != 0)
            ayaSpinner.bringToFront();

        // One listener instance serves the left and right arrows of both the full and the mini aya
        // bar.
        AyaNavClickListener ayaNavClickListener = new AyaNavClickListener(this);
        menuLayout.findViewById(R.id.menu_green_aya_part_full_left).setOnClickListener(ayaNavClickListener);
        menuLayout.findViewById(R.id.menu_green_aya_part_full_right).setOnClickListener(ayaNavClickListener);
        menuLayout.findViewById(R.id.menu_green_aya_part_mini_left).setOnClickListener(ayaNavClickListener);
        menuLayout.findViewById(R.id.menu_green_aya_part_mini_right).setOnClickListener(ayaNavClickListener);
        menuLayout.findViewById(R.id.menu_green_aya_part_close_btn).setOnClickListener(new AyaPartMiniListener(this));



        // The sura adapter lists the repository's surah names. The aya adapter starts empty and is
        // filled by AyaSpinnerListener through the ayat list passed to it.
        ArrayAdapter<String> suraAdapter = new CenteredStringAdapter(this, activity, R.layout.spinner_center, QuranRepository.getInstance().getSurahNames());
        ArrayAdapter<String> ayaAdapter = new CenteredDefaultAdapter(this, activity, R.layout.spinner_center);
        ArrayList<String> ayat = new ArrayList<String>();
        suraAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        suraSpinner.setAdapter(suraAdapter);
        suraSpinner.setOnItemSelectedEvenIfUnchangedListener(new AyaSpinnerListener(this, ayat, ayaAdapter));
        ayaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ayaSpinner.setAdapter(ayaAdapter);
        ayaSpinner.setOnItemSelectedEvenIfUnchangedListener(new AyaSpinnerListener2(this));

        scrollView = (ZoomScrollView) menuLayout.findViewById(R.id.menu_scroll);
        tarjamaSpinner = (Spinner) menuLayout.findViewById(R.id.menu_spinner);
        downloadButton = (Button) menuLayout.findViewById(R.id.menu_dlbtn);
        tarjamaSpinner.setOnItemSelectedListener(new TafsirSelectListener(this));
        // The translation adapter is created empty here; bindSlider fills it and attaches it to
        // the spinner.
        tarjamaAdapter = new ArrayAdapter<DownloadItem>(activity, android.R.layout.simple_spinner_item);
        tarjamaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        menuLayout.findViewById(R.id.tafsir_tarjama_shareBtn).setOnClickListener(new PageJumpListener(this));

    }

    /**
     * Moves the panel to a position, where -1 keeps the current sura or aya: (-1, 7) keeps the
     * sura and targets aya 7. suppressSelection is raised around the sura selection so its
     * listener keeps the stored aya.
     */
    public void selectPosition(int sura, int aya) {
        if (sura != -1) this.sura = sura;
        if (aya != -1) this.aya = aya;

        suppressSelection = true;
        suraSpinner.setSelection(this.sura - 1);
        suppressSelection = false;
    }

    /**
     * Updates the position, saves the translation index when one is given, rebuilds the content,
     * then opens the slider; openMenu passes -1 everywhere to reuse the saved state.
     */
    void openTarjama(int sura, int aya, int trajamaIndex) {

        if (sura != -1) this.sura = sura;
        if (aya != -1) this.aya = aya;
        if (trajamaIndex != -1) Preferences.getInstance().putInt("prefCrntTarjama", trajamaIndex);
        bindSlider(trajamaIndex);
        openSlider();
    }

    public void bindSlider(int trajamaIndex) {
        // -1 falls back to the saved translation index, defaulting to 0.
        tarjamaIndex = (trajamaIndex == -1) ? Preferences.getInstance().getInt("prefCrntTarjama", 0) : trajamaIndex;
        downloadButton.setVisibility(View.GONE);
        // When both sura and aya are -1 there is no position, so the translation spinner is
        // hidden.
        if (!(this.aya == -1 && this.sura == -1)) {
            tarjamaSpinner.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);

            // Prepare the list of tarjama to show
            ArrayList<DownloadItem> availableList = new ArrayList<DownloadItem>();
            ArrayList<DownloadItem> toDownloadList = new ArrayList<DownloadItem>();
            boolean isCurrentNotDownloaded = false;

            // Init index to default
            int toSelect = 0;

            // Loop through tarjama list
            for (int i = 0; i < QuranConfig.translationList.length; i++) {
                String[] tarjam = QuranConfig.translationList[i];

                // Each translation's download state is read from prefDLState1_ plus its index,
                // defaulting to 0; only 3 counts as downloaded.
                int dlState = Preferences.getInstance().getInt("prefDLState1_" + i, 0);

                if (dlState == 3) {
                    availableList.add(new DownloadItem(resources.getString(R.string.general_tafsir), tarjam[QuranConfig.fontIndex], 1, i, dlState));
                    if (tarjamaIndex == i) {
                        toSelect = availableList.size() - 1;
                        Preferences.getInstance().putInt("prefCrntTarjama", tarjamaIndex);
                    }
                } else {
                    // Undownloaded titles get a suffix: "not yet downloaded" for state 0 and
                    // "downloading" for any other state.
                    String title = tarjam[QuranConfig.fontIndex] + ((dlState == 0) ? ("  (" + resources.getString(R.string.menu_dl_notYetDownloaded) + ")")
                            : ("  (" + resources.getString(R.string.menu_dl_downloading) + ")"));
                    toDownloadList.add(new DownloadItem(resources.getString(R.string.general_tafsir), title, 1, i, dlState));
                    if (tarjamaIndex == i) {
                        toSelect = toDownloadList.size() - 1;
                        isCurrentNotDownloaded = true;
                    }
                }
            }

            // Downloaded entries come first in the adapter, so a current entry that is not
            // downloaded is shifted by their count: with 3 downloaded and the current entry second
            // among the rest, toSelect becomes 1 + 3 = 4. If no row matches, toSelect stays 0.
            if (isCurrentNotDownloaded) toSelect += availableList.size();

            tarjamaAdapter.clear();
            tarjamaAdapter.addAll(availableList);
            tarjamaAdapter.addAll(toDownloadList);

            tarjamaSpinner.setAdapter(tarjamaAdapter);
            tarjamaSpinner.setSelection(toSelect);
        } else {
            tarjamaSpinner.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.GONE);
        }
        // The sura spinner is resynchronised under suppressSelection so the stored aya is kept.
        suppressSelection = true;
        suraSpinner.setSelection(this.sura - 1);
        suppressSelection = false;
    }

    @Override
    protected void openMenu() {
        Log.d("emosshaf", "doTheOpen = ");
        openTarjama(-1, -1, -1);
    }

    /**
     * Forwards the state to the play button.
     */
    public void setPlayState(int state) {
        playButton.setState(state);
    }

    /**
     * Hides two sections of the slider layout.
     */
    public void applyPosition() {
        slider.findViewById(R.id.menu_to_hide_in_vi).setVisibility(View.GONE);
        slider.findViewById(R.id.menu_btn_layout).setVisibility(View.GONE);
    }
}
