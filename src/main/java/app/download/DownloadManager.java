/*
 * Keeps one shared instance that screens attach to, and routes requests to three helpers: a
 * SqliteDownloader for tafasir and tarajim databases, a MediaDownloader for per-aya audio, and a
 * PageLoader for page drawables. attach must run first, because it builds the store and downloader
 * and sets the activity that range downloads post to. Range downloads run either on the calling
 * thread through downloadRange or on a worker thread through startRangeDownload. The worker's loop
 * is governed by the shared downloading flag.
 */
package app.download;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import app.cache.QuranRepository;
import app.support.AppUtils;
import app.support.AyaIndexer;
import app.support.QuranConfig;

/**
 * Singleton manager for Quranic media and resource downloads.
 * Coordinates audio, database, and icon page downloads with UI callbacks.
 */
public class DownloadManager {
    private static DownloadManager instance;
    /**
     * Set by attach. DownloadRangeTask posts every per-aya start through this activity's UI
     * thread, and isAttached tests this field for null.
     */
    Activity activity;
    private SqliteDownloader store;
    private MediaDownloader downloader;
    /**
     * Null until first use after attach; every page method recreates it on demand through
     * createIconCache.
     */
    private PageLoader iconCache;
    /**
     * Keeps a DownloadRangeTask looping: startRangeDownload sets it, and stopDownload and
     * downloadRange clear it. The worker reads it only after each step, so clearing it stops the
     * loop at the next check.
     */
    boolean downloading = false;

    /**
     * Callback interface for download progress reporting.
     */
    public interface DownloadListener {
        void onSuccess(String file, int reciterId, int chapter, int verse);
        void onProgress(String file, int reciterId, int chapter, int verse);
        void onError(String file, int reciterId, int chapter, int verse);
    }

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    private void createIconCache() {
        iconCache = new PageLoader();
    }

    /**
     * Builds one aya's remote URL and returns whatever path MediaDownloader.resolveAyahPath gives
     * for it. Reciters other than 99 use column 2 of their qiraatList row, then the zero-padded
     * chapter and verse, then .mp3; chapter 2 verse 5 becomes base + "/" + padZero(2) + padZero(5)
     * + ".mp3".
     */
    public String downloadMedia(int reciterId, int chapter, int verse, DownloadListener listener, boolean overwrite) {
        Log.d("TiAPI", "doDownloadMedia reciter=" + reciterId + ": From=" + chapter + " > " + verse);
        String remoteUrl;
        String filename;
        // Reciter 99 takes its own branch, with the file name from AyaIndexer.audioFile and no
        // extension appended. Any other id must be a valid qiraatList row index.
        if (reciterId == 99) {
            remoteUrl = "https://archive.org/download/Tafseer_Al-Saadi_mp3/" + AyaIndexer.audioFile(chapter, verse);
            filename = "";
        } else {
            remoteUrl = QuranConfig.qiraatList[reciterId][2] + "/" + AppUtils.padZero(chapter) + AppUtils.padZero(verse);
            filename = ".mp3";
        }
        String url = remoteUrl + filename;
        Log.d("TiAPI", "doDownloadMedia url=" + url);
        return downloader.resolveAyahPath(reciterId, chapter, verse, url, listener, overwrite);
    }

    /**
     * Does nothing before attach, when no downloader exists yet.
     */
    public void cancel() {
        MediaDownloader d = this.downloader;
        if (d != null) {
            d.cancelCurrentDownload(true);
        }
    }

    public void releaseIconsFor(int reciterId) {
        if (this.iconCache == null) {
            createIconCache();
        }
        this.iconCache.deleteAllPages(reciterId);
    }

    /**
     * Passes straight to the MediaDownloader with no null check, so attach must come first.
     * downloadAyah, downloadReciter and stopDownload have the same need.
     */
    public void downloadSurah(int reciterId, int chapter, DownloadListener listener) {
        this.downloader.deleteSurahFiles(reciterId, chapter, listener);
    }

    public void downloadAyah(int reciterId, int chapter, int verse, DownloadListener listener) {
        this.downloader.deleteAyahFile(reciterId, chapter, verse, QuranConfig.qiraatList[reciterId][2] + "/" + AppUtils.padZero(chapter) + AppUtils.padZero(verse) + ".mp3", listener);
    }

    public void downloadReciter(int reciterId, DownloadListener listener) {
        this.downloader.deleteReciterFiles(reciterId, listener);
    }

    /**
     * Walks ayat on the calling thread, requesting each through downloadAyah with a
     * SuccessOnlyListener. It stops only after the request for the pair equal to the end position,
     * so a start equal to the end requests exactly one aya. Clearing downloading also ends a
     * running DownloadRangeTask.
     */
    public void downloadRange(int reciterId, int startChapter, int startVerse, int endChapter, int endVerse, DownloadListener listener) {
        this.downloading = false;
        int[] pos = new int[]{0, 0};
        int chapter_ = startChapter;
        int verse_ = startVerse;
        do {
            downloadAyah(reciterId, chapter_, verse_, new SuccessOnlyListener(this, listener));
            if (chapter_ == endChapter && verse_ == endVerse) {
                return;
            }
            pos = QuranRepository.getInstance().nextAya(chapter_, verse_);
            chapter_ = pos[0];
            verse_ = pos[1];
        } while (true);
    }

    public void attach(Activity activity_) {
        this.store = new SqliteDownloader(activity_.getApplicationContext());
        this.downloader = new MediaDownloader(activity_.getApplicationContext());
        // The page cache is made again from the files folder of this context on first use; the
        // old one stops, so no download of the previous screen goes on beside it.
        if (this.iconCache != null) {
            this.iconCache.reset();
        }
        this.iconCache = null;
        this.activity = activity_;
    }

    /**
     * Type 0 uses the tafasir URL and tafasirList, type 1 uses the tarajim URL and
     * translationList, and any other type returns false without touching the store. Column 2 of
     * the chosen row is appended to the URL and also passed as the file name, and the store's
     * answer is returned.
     */
    public boolean isDownloaded(int type, int index) {
        SqliteDownloader sqliteDownloader;
        StringBuilder sb;
        String[] strArr;
        if (type == 0) {
            sqliteDownloader = this.store;
            sb = new StringBuilder();
            sb.append(QuranConfig.defaultUrls.get("tafasir"));
            strArr = QuranConfig.tafasirList[index];
        } else if (type != 1) {
            return false;
        } else {
            sqliteDownloader = this.store;
            sb = new StringBuilder();
            sb.append(QuranConfig.defaultUrls.get("tarajim"));
            strArr = QuranConfig.translationList[index];
        }
        sb.append(strArr[2]);
        return sqliteDownloader.deleteDatabase(sb.toString(), strArr[2]);
    }

    public boolean checkStorage(int chapter, boolean verse) {
        return this.store.cancelRequest(chapter, verse);
    }

    public void closeStore() {
        this.store.cancelAll();
    }

    public void clearIcon(int page) {
        if (this.iconCache == null) {
            createIconCache();
        }
        this.iconCache.setCurrentIndex(page);
    }

    /**
     * Queues the same URL and file name that isDownloaded builds, with an Arabic-prefixed label.
     * The label comes from column fontIndex for tafasir or column 0 for translations; other types
     * are ignored.
     */
    public void registerDownload(int type, int index) {
        if (type == 0) {
            this.store.download(type, index, QuranConfig.defaultUrls.get("tafasir") + QuranConfig.tafasirList[index][2], QuranConfig.tafasirList[index][2], "تفسير : " + QuranConfig.tafasirList[index][QuranConfig.fontIndex]);
        } else if (type == 1) {
            this.store.download(type, index, QuranConfig.defaultUrls.get("tarajim") + QuranConfig.translationList[index][2], QuranConfig.translationList[index][2], "تراجم : " + QuranConfig.translationList[index][0]);
        }
    }

    public void startRangeDownload(int reciterId, int startChapter, int startVerse, int endChapter, int endVerse, DownloadListener listener) {
        // The flag is set before the thread starts so the worker's loop condition holds after its
        // first step. The worker posts through the attached activity.
        this.downloading = true;
        new Thread(new DownloadRangeTask(this, startChapter, startVerse, reciterId, listener, endChapter, endVerse)).start();
    }

    public Drawable getIcon(int page, int reciterId) {
        if (this.iconCache == null) {
            createIconCache();
        }
        return this.iconCache.getPageDrawable(page, reciterId);
    }

    public boolean stopDownload() {
        this.downloading = false;
        return this.downloader.cancelAll();
    }

    public String[] getReciterNames() {
        return QuranConfig.fontPaths;
    }

    public String[] getChapterNames() {
        String[][] strArr = QuranConfig.languages;
        String[] result = new String[strArr.length];
        for (int i = 0; i < strArr.length; i++) {
            result[i] = strArr[i][0];
        }
        return result;
    }

    public String[] getLocalizedTitles() {
        String[][] strArr = QuranConfig.mushafList;
        String[] result = new String[strArr.length];
        for (int i = 0; i < strArr.length; i++) {
            // Reads the column for the current QuranConfig.fontIndex, so the titles follow that
            // index at call time.
            result[i] = strArr[i][QuranConfig.fontIndex];
        }
        return result;
    }

    public boolean isAttached() {
        return this.activity != null;
    }

    public void resumeIcons() {
        if (this.iconCache == null) {
            createIconCache();
        }
        this.iconCache.resume();
    }

    public void pauseIcons() {
        if (this.iconCache == null) {
            createIconCache();
        }
        this.iconCache.reset();
    }
}
