/*
 * Slider menu for choosing a reciter and a surah/aya range, then downloading or deleting
 * recitation audio for that range. setupContent builds five spinners with their adapters and
 * listeners and fills the reciter list. The refresh methods then rebuild the dependent lists in
 * the order reciter, from-surah, to-surah, from-aya, to-aya; each reads the selections made before
 * it and marks entries that already have stored files. startDownload locks the spinners, sizes the
 * progress bar and notification to the range, and hands the range to the download manager.
 * cancelDownload reverses this and rebuilds every list.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.audio.AudioController;
import app.cache.QuranRepository;
import app.config.Preferences;
import app.download.DownloadManager;
import app.notification.NotificationHelper;
import app.support.AppUtils;
import app.support.AyaIndexer;
import app.support.QuranConfig;
import org.ralvovia.model.MediaFile;
import org.ralvovia.noortaiba.R;

public class DlAudioMenu extends SliderMenu {

    /**
     * Reciter table: column 3 holds "hafs" or "warsh",
     * "-1" in column 4 leaves the reciter out of the list.
     */
    String[][] quranData;
    /**
     * Reciters grouped by column 3 of the table; fillReciterAdapter joins the groups in an order
     * that depends on the current mashaf.
     */
    ArrayList<ReciterItem> hafsReciters;
    ArrayList<ReciterItem> warshReciters;
    ArrayList<ReciterItem> otherReciters;
    /**
     * Surah entries begin with the zero-padded surah number, which the refresh methods read back
     * from the first three characters, so that prefix must stay three digits wide.
     */
    ArrayList<String> suwarNames;
    ArrayList<String> ayatFromNames;

    /**
     * The to-surah list starts at the from-surah, so its positions are offsets from the from-surah
     * rather than surah numbers.
     */
    ArrayList<String> suwarToNames;
    ArrayList<String> ayatToNames;

    private Button menuDownloadButton;
    private Button menuDeleteButton;

    Spinner reciterSpinner;
    Spinner ayatFromSpinner;
    Spinner suwarFromSpinner;
    Spinner ayatToSpinner;
    Spinner suwarToSpinner;
    ArrayAdapter<ReciterItem> reciterAdapter;
    ArrayAdapter<String> suwarFromAdapter;
    ArrayAdapter<String> ayatFromAdapter;
    ArrayAdapter<String> suwarToAdapter;
    ArrayAdapter<String> ayatToAdapter;
    protected boolean ayatFromChanged = false;
    protected boolean suwarFromChanged = false;
    protected boolean suwarToChanged = false;
    protected boolean ayatToChanged = false;
    protected boolean reciterChanged = false;
    /**
     * Becomes true only after setupContent has attached every adapter and filled the reciter list.
     */
    protected boolean spinnersReady = false;

    public DlAudioMenu(Activity host) {
        super(host, R.id.menu_dlaudio_slider, R.string.ab_dlaudio);
    }

    /**
     * Rebuilds the to-aya list for the selected to-surah and tags ayas the selected reciter
     * already has. When the to-surah is the from-surah, the list starts at the from-aya so the
     * range cannot end before it begins. With init true the last entry is selected, otherwise the
     * first.
     */
    void refreshAyatTo(boolean init) {
        if (this.suwarToSpinner.getSelectedItemPosition() == -1) {
            return;
        }
        int suraTo
                = Integer.valueOf(((String) this.suwarToSpinner.getSelectedItem()).substring(0,
                3));
        List audioList = MediaFile.
                listAyahNumbers(((ReciterItem)this.reciterSpinner.getAdapter().
                        getItem(this.reciterSpinner.getSelectedItemPosition())).id, suraTo);
        this.ayatToNames.clear();
        int iBegin = 0;
        // Both sides share the from position, so the test reduces to the to-surah position being
        // 0. Position 0 is the first to-surah entry, which is the from-surah itself.
        if (this.suwarFromSpinner.getSelectedItemPosition() + 1
                == this.suwarToSpinner.getSelectedItemPosition()
                + this.suwarFromSpinner.getSelectedItemPosition() + 1) {
            iBegin = this.ayatFromSpinner.getSelectedItemPosition();
        }
        // The increment sits in the test, so the body sees iBegin+1 through the aya count. With a
        // count of 7 and from-aya position 2 (aya 3), the entries are 3 to 7.
        for (int j = iBegin; j++ < QuranRepository.getInstance().
                getSurahAyaCount(suraTo);) {
            String downloaded = "";
            if (audioList.contains(j)) {
                String resource = this.resources.getString(
                        R.string.menu_dl_already_downloaded);
                downloaded = " (" + resource + ")";
            }
            this.ayatToNames.add(j + downloaded);
        }
        this.ayatToAdapter.clear();
        this.ayatToAdapter.addAll(this.ayatToNames);
        // init selects the last aya, so a freshly built range covers the whole to-surah.
        if (init) {
            this.ayatToSpinner.setSelection(this.ayatToAdapter.getCount() - 1);
        } else {
            this.ayatToSpinner.setSelection(0);
        }
     }
    /**
     * Rebuilds the from-aya list with ayas 1 through the surah's count, tags those the reciter
     * already has, and selects the first entry.
     */
    final void refreshAyatFrom() {
        if (this.suwarFromSpinner.getSelectedItemPosition() == -1) {
            return;
        }
        // The surah number comes from the entry's text prefix, not from its spinner position.
        int suraNo= Integer.valueOf(((String) this.suwarFromSpinner.
                getSelectedItem()).substring(0, 3));
        List audioList = MediaFile.
                listAyahNumbers(((ReciterItem)this.reciterSpinner.getAdapter().
                getItem(this.reciterSpinner.getSelectedItemPosition())).id, suraNo);
        this.ayatFromNames.clear();
        for (int j = 0; j++ < QuranRepository.getInstance().getSurahAyaCount(suraNo);) {
            String downloaded = "";
            if (audioList.contains(j)) {
                String resource = this.resources.getString(
                        R.string.menu_dl_already_downloaded);
                downloaded = " (" + resource + ")";
            }
            this.ayatFromNames.add(j + downloaded);
        }
        this.ayatFromAdapter.clear();
        this.ayatFromAdapter.addAll(this.ayatFromNames);
        this.ayatFromSpinner.setSelection(0);
    }
    /**
     * Sorts each table row into the hafs, warsh or other group, skipping rows with -1 in column 4.
     * Each entry is labelled with the name from the current font column plus the reciter's stored
     * file count when it is above zero. The row index becomes the item id, so spinner position and
     * table row can differ.
     */
    private void rebuildReciters() {
        this.hafsReciters.clear();
        this.warshReciters.clear();
        this.otherReciters.clear();
        for (int i = 0; true; i++) {
            int length = quranData.length;
            if (i >= length) {
                break;
            }
            String galaa = "";
            int co = MediaFile.
                    countForReciter(i);
            // A count of 0 leaves the label bare; 12 files append " (12)".
            if (co > 0) {
                galaa = " (" + co + ")";
            }
            if ((quranData[i][3].equals("hafs"))
                    && (!quranData[i][4].equals("-1"))) {
                this.hafsReciters.add(new ReciterItem(quranData[i]
                        [QuranConfig.fontIndex] + galaa, i));
            } else if ((quranData[i][3].equals("warsh"))
                    && (!quranData[i][4].equals("-1"))) {
                this.warshReciters.add(new ReciterItem(quranData[i]
                        [QuranConfig.fontIndex] + galaa, i));
            } else if (!quranData[i][4].equals("-1")) {
                this.otherReciters.add(new ReciterItem(quranData[i]
                        [QuranConfig.fontIndex] + galaa, i));
            }
        }
        fillReciterAdapter();
    }
    /**
     * Lists all 114 surahs for the selected reciter as padded number, name and, when any exist,
     * the count of stored ayas, then sorts the list. Nothing happens when no reciter is selected
     * or the selected item's id is -1.
     */
    final void refreshSuwarFrom() {
        Log.d("ANAATLOU", "spinnerReciter.getSelectedItemPosition()"
                + this.reciterSpinner.getSelectedItemPosition());
        Log.d("ANAATLOU", "spinnerReciter.getAdapter()."
                + this.reciterSpinner.getAdapter().getCount());
        if ((this.reciterSpinner.getSelectedItemPosition() == -1)
                || (((ReciterItem)this.reciterSpinner.getAdapter().
                getItem(this.reciterSpinner.getSelectedItemPosition())).id == -1)) {
            return;
        }
        Log.d("MENUDL", "refreshSuwarFrom = "
                + ((ReciterItem)this.reciterSpinner.getAdapter().
                getItem(this.reciterSpinner.getSelectedItemPosition())).id);
        Map audioMap = MediaFile.
                mapSurahAyahs(((ReciterItem)this.reciterSpinner.getAdapter().
                getItem(this.reciterSpinner.getSelectedItemPosition())).id);
        this.suwarNames.clear();
        // The increment happens in the test, so j runs from 1 to 114.
        for (int j = 0; j++ < 114;) {
            String lastSura = "";
            if (audioMap.get(j) != null) {
                lastSura = " (" + ((ArrayList)audioMap.get(j)).size() + ")";
            }
            this.suwarNames.add(AppUtils.padZero(j) + "."
                    + QuranRepository.getInstance().getSurah(j).getSurahName()
                    + lastSura);
        }
        this.suwarFromAdapter.clear();
        // Sorting by string keeps numeric order because every entry starts with a number of the
        // same width. Position p then holds surah p+1, which applyPosition relies on.
        Collections.sort(this.suwarNames);
        this.suwarFromAdapter.addAll(this.suwarNames);
    }
    /**
     * Lists the surahs from the selected from-surah through 114, so position 0 is the from-surah.
     * If position 0 is selected, it also rebuilds the to-aya list starting at the from-aya and
     * selects its last entry. Finally it resets the to-surah selection to 0.
     */
    final void refreshSuwarTo() {
        if (this.suwarFromSpinner.getSelectedItemPosition() == -1) {
            return;
        }
        Map  audioMap = MediaFile.
                mapSurahAyahs(((ReciterItem)this.reciterSpinner.getAdapter().
                        getItem(
                        this.reciterSpinner.getSelectedItemPosition())).id);
        this.suwarToNames.clear();
        Log.d("MENUDL", "spinnerSuwarFrom.getSelectedItemPosition() = "
                + this.suwarFromSpinner.getSelectedItemPosition());
        int iBegin = this.suwarFromSpinner.getSelectedItemPosition();
        // The body sees surahs iBegin+1 to 114. From position 1 (surah 2) gives entries for surahs
        // 2 to 114.
        for (int j = iBegin; j++ < 114;) {
            String lastSura = "";
            if (audioMap.get(j) != null) {
                lastSura = " (" + ((ArrayList) audioMap.get(j)).size() + ")";
            }
            this.suwarToNames.add(AppUtils.padZero(j) + "."
                    + QuranRepository.getInstance().getSurah(j).getSurahName()
                    + lastSura);
        }
        this.suwarToAdapter.clear();
        Collections.sort(this.suwarToNames);
        this.suwarToAdapter.addAll(this.suwarToNames);
        // This checks the selection as the refilled adapter leaves it, before the reset to 0
        // below. It builds the same list refreshAyatTo(true) would build for the same-surah case.
        if (this.suwarToSpinner.getSelectedItemPosition() == 0) {
            int suraNo = Integer.valueOf(((String) this.suwarToSpinner.
                    getSelectedItem()).substring(0, 3));
            List audioList = MediaFile.
                    listAyahNumbers(((ReciterItem)this.reciterSpinner.getAdapter()
                            .getItem(
                            this.reciterSpinner.getSelectedItemPosition())).id, suraNo);
            this.ayatToNames.clear();
            for (int j = this.ayatFromSpinner.getSelectedItemPosition();
                 j++ < QuranRepository.getInstance().
                         getSurahAyaCount(suraNo);) {
                String downloaded = "";
                if (audioList.contains(j)) {
                    String resource = this.resources.
                            getString(R.string.menu_dl_already_downloaded);
                    downloaded = " (" + resource + ")";
                }
                this.ayatToNames.add(j + downloaded);
            }
            this.ayatToAdapter.clear();
            this.ayatToAdapter.addAll(this.ayatToNames);
            this.ayatToSpinner.setSelection(this.ayatToAdapter.getCount() - 1);
        }
        this.suwarToSpinner.setSelection(0);
    }
    /**
     * Builds the menu content once. It binds the content view, wires the help, close, recheck,
     * download and delete buttons, creates the name lists and one adapter per spinner, attaches
     * the listeners, and then fills the reciter list. The lists must exist before the adapters are
     * filled, and rebuildReciters must run after the reciter adapter is created because it writes
     * into it.
     */
    @Override
    protected void setupContent() {
        this.contentView
                = this.menuLayout.findViewById(R.id.menu_db_audio);
        this.contentView.findViewById(R.id.menu_dl_audio_downloading_layout)
                .setVisibility(View.GONE);
        this.contentView.findViewById(R.id.menu_settings_recheck_media)
                .setOnClickListener(new RecheckMediaClickListener(this));
        // Here the recheck button is only ever enabled, and only once media has been checked;
        // otherwise its state is whatever the layout gives.
        if (Preferences.getInstance().isMediaChecked()) {
            this.contentView.findViewById(R.id.menu_settings_recheck_media)
                    .setEnabled(true);
        }
        // The reciter table is indexed by row both here and in startDownload, where a reciter id
        // other than 99 selects its title.
        quranData = QuranConfig.qiraatList;
        this.hafsReciters = new ArrayList();
        this.warshReciters = new ArrayList();
        this.otherReciters = new ArrayList();
        this.suwarNames = new ArrayList();
        this.ayatFromNames = new ArrayList();
        this.suwarToNames = new ArrayList();
        this.ayatToNames = new ArrayList();

        //Help
        this.menuLayout.findViewById(R.id.menu_head_help_btn)
                .setVisibility(View.VISIBLE);
        this.menuLayout.findViewById(R.id.menu_head_help_btn)
                .setOnClickListener(new DlAudioHelpClickListener(this));
        this.menuLayout.findViewById(R.id.menu_head_close_btn)
                .setOnClickListener(new SuwarOpenClickListener(this));
        this.reciterSpinner = ((Spinner) this.menuLayout
                .findViewById(R.id.menu_dl_audio_spinner_reciter));
        this.ayatFromSpinner = ((Spinner) this.menuLayout
                .findViewById(R.id.menu_dl_audio_spinner_ayat_from));
        this.suwarFromSpinner = ((Spinner) this.menuLayout
                .findViewById(R.id.menu_dl_audio_spinner_suwar_from));
        this.ayatToSpinner = ((Spinner) this.menuLayout
                .findViewById(R.id.menu_dl_audio_spinner_ayat_to));
        this.suwarToSpinner = ((Spinner) this.menuLayout
                .findViewById(R.id.menu_dl_audio_spinner_suwar_to));

        this.reciterAdapter = new ArrayAdapter(this.activity,
                android.R.layout.simple_spinner_item);
        this.suwarFromAdapter = new ArrayAdapter(this.activity,
                android.R.layout.simple_spinner_item);
        this.ayatFromAdapter = new ArrayAdapter(this.activity,
                android.R.layout.simple_spinner_item);

        this.suwarToAdapter = new ArrayAdapter(this.activity,
                android.R.layout.simple_spinner_item);
        this.ayatToAdapter = new ArrayAdapter(this.activity,
                android.R.layout.simple_spinner_item);

        this.suwarFromAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.suwarFromSpinner.setAdapter(this.suwarFromAdapter);
        this.suwarFromSpinner
                .setOnItemSelectedListener(new SuwarToSpinnerListener(this));
        this.ayatFromAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.ayatFromSpinner.setAdapter(this.ayatFromAdapter);
        this.ayatFromSpinner
                .setOnItemSelectedListener(new ReciterSpinnerListener(this));

        this.ayatFromAdapter.addAll(this.ayatFromNames);

        this.suwarToAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.suwarToSpinner.setAdapter(this.suwarToAdapter);
        this.suwarToSpinner
                .setOnItemSelectedListener(new DlAyatToSpinnerListener(this));
        this.ayatToAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.ayatToSpinner.setAdapter(this.ayatToAdapter);
        this.ayatToSpinner
                .setOnItemSelectedListener(new DlAyatFromSpinnerListener(this));

        Log.d("MashafDL",
                "ayatToDataAdapter=" + this.ayatToAdapter + " >> "
                        + this.ayatToAdapter.getCount());
        Log.d("MashafDL", "ayatNamesTo=" + this.ayatToNames + " >> ");
        if (this.ayatToNames != null) {
            this.ayatToAdapter.addAll(this.ayatToNames);
        }
        this.reciterAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.reciterSpinner.setAdapter(this.reciterAdapter);
        this.reciterSpinner
                .setOnItemSelectedListener(new SuwarFromSpinnerListener(this));
        // Reciters are filled only after every spinner has its adapter and listener, and
        // spinnersReady is set just after that.
        rebuildReciters();
        spinnersReady = true;

        // For any language index other than 0, the delete button is raised above its overlapping
        // siblings.
        if (Preferences.getInstance().getCurrentLanguage() != 0) {
            ((Button) this.menuLayout.findViewById(R.id.menu_dl_audio_btn_delete))
                    .bringToFront();
        }
        ((Button) this.menuLayout.findViewById(R.id.menu_dl_audio_btn_dl))
                .setOnClickListener(new ApplyClickListener(this));
        ((Button) this.menuLayout.findViewById(R.id.menu_dl_audio_btn_delete))
                .setOnClickListener(new AudioDeleteClickListener(this));

        menuDownloadButton =
                ((Button) this.menuLayout.findViewById(R.id.menu_btn1));
        menuDeleteButton =
                ((Button) this.menuLayout.findViewById(R.id.menu_btn2));
        // Only the first of these two buttons gets the touch listener; it starts inactive while
        // the second starts active.
        this.menuDownloadButton.setActivated(false);
        this.menuDeleteButton.setActivated(true);
        this.menuDownloadButton.setOnTouchListener(new TouchResetListener(this));
	}

    /**
     * Download the specified range without a follow-up listener.
     */
    public void startDownload(final int reciter, final int qariFrom, final int ayatFrom, final int qariTo, final int ayatTo) {
        startDownload(reciter, qariFrom, ayatFrom, qariTo, ayatTo, null);
    }

    /**
     * Download the specified range, handing the listener on to the
     * download callback.
     */
    public void startDownload(final int reciter, final int qariFrom, final int ayatFrom,
                                   final int qariTo, final int ayatTo,
                                   final AudioController.PlaybackListener afterPrepared) {
        Log.d("TiAPI", "doDlAudio reciter=" + reciter
                + ": From=" + qariFrom + " > " + ayatFrom
                + ", To=" + qariTo + " > " + ayatTo);
        // Reciter id 99 uses a fixed title; every other id indexes quranData and must be a valid
        // row.
        this.currentTitle = reciter == 99
                ? "صوتيات تفسير السعدي"
                : this.resources.getString(R.string.general_tilawa) + " : " + quranData[reciter][QuranConfig.fontIndex];
        int nbAyats;
        // Counts the rest of the first surah from ayatFrom, every whole surah strictly between,
        // and ayatTo ayas of the last surah. For 2:280 to 4:10, with 286 and 200 ayas in surahs 2
        // and 3, this gives 7 + 10 + 200 = 217.
        if (qariFrom == qariTo) {
            nbAyats = ayatTo - ayatFrom + 1;
        } else {
            nbAyats = QuranRepository.getInstance().getSurahAyaCount(qariFrom) - ayatFrom + 1 + ayatTo;
            int j = qariFrom;
            while (j++ < qariTo - 1) {
                nbAyats += QuranRepository.getInstance().getSurahAyaCount(j);
            }
        }
        // For id 99 the aya count is replaced by a step count. The walk starts at the group
        // holding the first aya and adds one per pass. It stops when groupEnd reports the last
        // surah with an aya at or past ayatTo.
        if(reciter == 99) {
            // Count the steps from the start of the range to its end
            int[] loc = AyaIndexer.groupStart(qariFrom, ayatFrom);
            int sura = loc[0], aya = loc[1];
            nbAyats = 0;
            while (true) {
                nbAyats++;
                int[] peek = AyaIndexer.groupEnd(sura, aya);
                if (peek[0] == qariTo && peek[1] >= ayatTo) break;
                int[] next = AyaIndexer.nextAya(sura, aya);
                sura = next[0]; aya = next[1];
            }
        }
        // The spinners stay disabled until cancelDownload re-enables them.
        this.reciterSpinner.setEnabled(false);
        this.suwarFromSpinner.setEnabled(false);
        this.ayatFromSpinner.setEnabled(false);
        this.suwarToSpinner.setEnabled(false);
        this.ayatToSpinner.setEnabled(false);
        ((TextView) this.contentView.findViewById(R.id.menu_dl_audio_text_message))
                .setText("");
        ((TextView) this.contentView.findViewById(R.id.menu_dl_audio_text_state))
                .setText(this.resources.getString(
                        R.string.menu_dl_audio_downloading));
        ((ProgressBar) this.contentView.findViewById(R.id.menu_dl_audio_pb))
                .setMax(nbAyats);
        ((ProgressBar) this.contentView.findViewById(R.id.menu_dl_audio_pb))
                .setProgress(0);
        ((Button) this.contentView.findViewById(R.id.menu_dl_audio_cancel))
                .setText(R.string.menu_dl_audio_cancel);
        // The id is the decimal concatenation of reciter, surah, aya and count: 5, 2, 10 and 30
        // give 521030. A value above Integer.MAX_VALUE is parsed as a long and narrowed to int.
        NotificationHelper.getInstance().
                update((int) Long.parseLong("" + reciter + qariFrom + ayatFrom + nbAyats),
                this.resources.getString(R.string.notification_dl_init)
                        + " " + this.currentTitle, -1, true);
        ((Button) this.contentView.findViewById(R.id.menu_dl_audio_cancel))
                .setOnClickListener(new RefreshClickListener(this));
        this.contentView.findViewById(R.id.menu_dl_audio_btns_layout)
                .setVisibility(View.GONE);
        this.contentView.findViewById(R.id.menu_dl_audio_downloading_layout)
                .setVisibility(View.VISIBLE);
        // Uses the same formula as the notification id above, so cancelDownload updates that
        // notification. The field is static.
        this.currentDownloadId = (int) Long.parseLong(""
                + reciter + qariFrom + ayatFrom + nbAyats);

        // The listener receives the same count used as the progress bar maximum.
        DownloadManager.getInstance().startRangeDownload(reciter, qariFrom, ayatFrom, qariTo, ayatTo,
                new AudioDownloadListener(this, nbAyats,
                        reciter, qariFrom, ayatFrom, afterPrepared));
    }

    /**
     * Opening goes through updateFreeSpace, which refreshes the free-space label before opening
     * the slider.
     */
    @Override
    protected void openMenu() {
        updateFreeSpace();
    }

    /**
     * Turns the spinner positions into surah and aya numbers and counts the range the same way
     * startDownload does.
     */
    protected void applyPosition() {
        TextView tv = (TextView) this.contentView.
                findViewById(R.id.menu_dl_audio_text_size);
        tv.setText("...");
        int suraStart = this.suwarFromSpinner.getSelectedItemPosition() + 1;
        int ayatStart = this.ayatFromSpinner.getSelectedItemPosition() + 1;
        // The to-surah position is an offset from the from-surah. From position 1 (surah 2) with
        // to position 3 gives surah 5.
        int suraEnd = this.suwarToSpinner.getSelectedItemPosition() + suraStart;
        int ayatEnd = this.ayatToSpinner.getSelectedItemPosition() + 1;
        if ((suraStart == -1) || (ayatStart == -1) || (suraEnd == -1) || (ayatEnd == -1)) {
            return;
        }
        Log.d("MP3", "calculateSize = " + suraStart + " > " + ayatStart
                + " > " + suraEnd + " > " + ayatEnd);
        int nbAyats;
        if (suraStart == suraEnd) {
            nbAyats = ayatEnd - ayatStart + 1;
        } else {
            nbAyats = QuranRepository.getInstance().
                    getSurahAyaCount(suraStart) - ayatStart + 1
                    + ayatEnd;
            int j = suraStart;
            while (j++ < suraEnd - 1) {
                nbAyats += QuranRepository.getInstance().getSurahAyaCount(j);
            }
        }
        tv.setText("...");
    }

    /**
     * Stops the download and rebuilds every list so newly stored files appear in the labels. It
     * then restores the spinners and buttons and posts a cancel message under the id startDownload
     * used.
     */
    public void cancelDownload() {
        DownloadManager.getInstance().stopDownload();
        refreshAll();
        this.reciterSpinner.setEnabled(true);
        this.suwarFromSpinner.setEnabled(true);
        this.ayatFromSpinner.setEnabled(true);
        this.suwarToSpinner.setEnabled(true);
        this.ayatToSpinner.setEnabled(true);
        this.contentView.findViewById(R.id.menu_dl_audio_btns_layout)
                .setVisibility(View.VISIBLE);
        this.contentView.findViewById(R.id.menu_dl_audio_downloading_layout)
                .setVisibility(View.GONE);
        NotificationHelper.getInstance().update(this.currentDownloadId,
                this.resources.getString(R.string.notification_dl_cancel)
                        + " " + this.currentTitle , -1, true);
    }

    /**
     * Always ends by opening the slider, so any call to it opens the menu.
     */
    public void updateFreeSpace() {
        ((TextView) this.contentView.
                findViewById(R.id.menu_dl_audio_tv_freespace))
                .setText(resources.getString(R.string.menu_dl_freeSpace)
                + " "
                + AppUtils.getAvailableStorageGb());
        openSlider();
    }
    /**
     * Lists the current mashaf's reading first: for mashaf 1 warsh reciters come before hafs, for
     * any other value hafs comes first. The other group always comes last.
     */
    public void fillReciterAdapter() {
        this.reciterAdapter.clear();
        if (Preferences.getInstance().getCurrentMashaf() == 1) {
            this.reciterAdapter.addAll(this.warshReciters);
            this.reciterAdapter.addAll(this.hafsReciters);
        } else {
            this.reciterAdapter.addAll(this.hafsReciters);
            this.reciterAdapter.addAll(this.warshReciters);
        }
        this.reciterAdapter.addAll(this.otherReciters);
    }
    
    /**
     * Static, so the id and title of the last download started are shared across instances; the id
     * is -1 until a download starts.
     */
    static int currentDownloadId = -1;
    static String currentTitle = "";

    /**
     * Spinner item that pairs a label with its quranData row index; toString supplies the text the
     * ArrayAdapter shows.
     */
    class ReciterItem {
        String name;
        int id;

        public ReciterItem(String n, int i) {
            name = n;
            id = i;
        }
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Rebuilds the lists in dependency order, so each step reads selections the earlier steps
     * produced, then hides the player menu.
     */
    public void refreshAll() {
        rebuildReciters();
        refreshSuwarFrom();
        refreshSuwarTo();
        refreshAyatFrom();
        refreshAyatTo(true);
        MainScreen.getInstance().hidePlayerMenu();
    }
}
