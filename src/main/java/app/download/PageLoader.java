/*
 * Downloads mushaf page images into a cache folder for each mushaf and returns them as Drawables.
 * getPageDrawable reads a preloaded asset or a cached file, and for a missing page it may call
 * requestPage, which queues the page. processQueue then runs up to four PageFetchTask downloads at
 * once; each writes one file and passes [page, success flag] to the result listener. Per-page
 * progress lives in pageStates, loadedCount and pendingQueue. reset clears that progress, and
 * setCurrentIndex picks the mushaf row and schedules a step for page 1.
 */
package app.download;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedList;
import java.util.Queue;

import org.ralvovia.mashafui.MainScreen;
import app.config.Preferences;
import app.support.AppUtils;
import app.support.ConnectivityReceiver;
import app.support.QuranConfig;

public class PageLoader {

    /**
     * Receives each finished page as a two-element array: element 0 is the page number, element 1
     * is 1 on success or 0 on failure.
     */
    public interface ResultListener {
        void onResult(Integer[] response);
    }

    /**
     * Row of fileInfo used for queueing, downloading and completion counting; getPageDrawable and
     * deleteAllPages take their own row index instead.
     */
    int currentIndex;
    /**
     * Rows are read by position: [2] cache subfolder, [3] remote path segment, [4] file extension,
     * [5] page count as a decimal string.
     */
    String[][] fileInfo = QuranConfig.mushafList;

    private String filePrefix = "";
    // page state: 0 = untouched, 1 = queued, 2 = downloading, 3 = present
    byte[] pageStates = new byte[605];
    private int loadedCount = 0;
    /**
     * Set by reset and cleared by setCurrentIndex; while it is true, onPageDone counts nothing.
     */
    boolean stopped = false;
    /**
     * Ring buffer of the last four pages looked up while configFailed is set; recentIndex is the
     * next slot to overwrite.
     */
    int[] recentPages = new int[4];
    private int recentIndex = 0;

    Queue<Integer> pendingQueue = new LinkedList<>();
    /**
     * Slots in use out of maxConcurrent; processQueue reserves one before it knows whether a
     * download will start.
     */
    int activeDownloads = 0;
    private int maxConcurrent = 4;
    private ResultListener listener ;
    private Handler handler ;
    private String cacheDir;

    /**
     * Creates each mushaf's cache subfolder up front, so a download can open its output file
     * without making directories.
     */
    public PageLoader() {
        handler=new Handler(Looper.getMainLooper());
        listener =new DownloadProgressListener(this);
        cacheDir = Preferences.getInstance().getFilesDirPath() + File.separator;
        for (String[] info : fileInfo)
            AppUtils.createDirs(cacheDir, info[2]);
        pageStates[0] = 3;
    }

    final void processQueue() {
        // Clamps a counter pushed below zero back to 0 before slots are compared.
        if (this.activeDownloads < 0) {
            this.activeDownloads = 0;
        }
        if (this.activeDownloads < this.maxConcurrent) {
            // Reserves a slot; every path below that starts no download gives it back.
            this.activeDownloads++;
            if (this.pendingQueue.size() > 0 && ConnectivityReceiver.getInstance().isConnected()) {
                int pageIndex = this.pendingQueue.poll().intValue();
                File file = new File(this.cacheDir + this.fileInfo[this.currentIndex][2], this.filePrefix + pageIndex + "." + this.fileInfo[this.currentIndex][4]);
                // A page is fetched only if it is within 1..page count, still queued (state 1) and
                // not yet on disk; a stale or duplicate entry is dropped and its slot freed.
                if (pageIndex > 0 && pageIndex <= Integer.parseInt(this.fileInfo[this.currentIndex][5]) && this.pageStates[pageIndex] == (byte) 1 && !file.exists()) {
                    this.pageStates[pageIndex] = (byte) 2;
                    startDownload(pageIndex);
                } else {
                    this.activeDownloads--;
                }
                // Recurses to fill the remaining slots: with 6 queued pages and none active, four
                // downloads start, the fifth call sees 4 of 4 slots used and returns, and 2 pages
                // wait for a later call such as resume.
                processQueue();
                return;
            }
            // Empty queue or no connection: the slot is released and queued pages stay in state 1
            // until the next call.
            this.activeDownloads--;
        }
    }

    /**
     * The file name is prefix, page number, a dot and the extension; the URL is the "masahif" base
     * plus the row's path segment and that name; the destination is the row's cache folder.
     */
    private void startDownload(int pageIndex) {
        new PageFetchTask().start(pageIndex,this.filePrefix + pageIndex + "." + this.fileInfo[this.currentIndex][4],QuranConfig.defaultUrls.get("masahif") + this.fileInfo[this.currentIndex][3] + pageIndex + "." + this.fileInfo[this.currentIndex][4], this.cacheDir + this.fileInfo[this.currentIndex][2]);
    }

    private class PageFetchTask extends AsyncTask<String, Void, Integer[]> {

        private int pageIndex;
        private String destDir;
        private String fileName;

        /**
         * Stores the page and destination for onPostExecute before execute, because the background
         * step receives only the URL.
         */
        public void start(int pageIndex,String fileName,String fromUrl,String destDir) {
            Log.d("ANAATLOU", "fromUrl" + fromUrl);
            this.pageIndex = pageIndex;
            this.destDir=destDir;
            this.fileName=fileName;
            this.execute(new String[]{fromUrl});
        }

        @Override
        protected void onPostExecute(Integer[] result) {
            super.onPostExecute(result);
            // On failure the partial file is deleted, so the file-existence checks in requestPage
            // and processQueue fetch the page again rather than taking the truncated file as
            // present.
            if(result[1]==0){
                File fileCheck = new File(destDir, fileName);
                if(fileCheck.exists())
                    fileCheck.delete();
            }
            if (listener != null)
                listener.onResult(result);
        }

        @Override
        protected Integer[] doInBackground(String... uri) {
            // Starts as [page, 1]; a network or write exception, or a cancellation seen in the
            // loop, sets element 1 to 0.
            Integer[] result = new Integer[2];
            result[0] = pageIndex;
            result[1] = Integer.valueOf(1);
            try {
                URL url = new URL(uri[0]);
                url.openConnection().connect();
                try (BufferedInputStream input = new BufferedInputStream(url.openStream());
                     FileOutputStream output = new FileOutputStream(destDir + "/" + fileName)) {
                byte[] data = new byte[1024];
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    output.write(data, 0, count);
                    // Cancellation is checked only after each chunk of up to 1024 bytes is
                    // written, so part of the file may already be on disk.
                    if (isCancelled()) {
                        result[1] = Integer.valueOf(0);
                        break;
                    }
                }
                }
            } catch (Exception e ) {
                result[1] = 0;
            }
            return result;
        }
    }

    /**
     * Counts one more present page and reports the count; when the count reaches the row's page
     * count, it scans all 605 states, including preset slot 0, and only if every one is 3 does it
     * report the mushaf as fully downloaded.
     */
    final void onPageDone() {
        if (!this.stopped) {
            int loadedCount = this.loadedCount + 1;
            this.loadedCount = loadedCount;
            MainScreen.getInstance().setDownloadAyaRange(loadedCount, this.currentIndex);
            if (this.loadedCount == Integer.parseInt(this.fileInfo[this.currentIndex][5])) {
                boolean allDone = true;
                for (byte b : this.pageStates) {
                    if (b != (byte) 3) {
                        allDone = false;
                        break;
                    }
                }
                if (allDone) {
                    MainScreen.getInstance().setDownloadIndex(this.currentIndex);
                }
            }
        }
    }

    /**
     * Acts only on untouched pages (state 0), so repeated requests for a queued, downloading or
     * present page do nothing; a missing file is queued, and an existing one is marked present and
     * counted.
     */
    final void requestPage(int pageIndex) {
        if (this.pageStates[pageIndex] == (byte) 0) {
            if (!new File(this.cacheDir + this.fileInfo[this.currentIndex][2], this.filePrefix + pageIndex + "." + this.fileInfo[this.currentIndex][4]).exists()) {
                this.pageStates[pageIndex] = (byte) 1;
                this.pendingQueue.add(pageIndex);
                processQueue();
            } else if (this.pageStates[pageIndex] != (byte) 3) {
                this.pageStates[pageIndex] = (byte) 3;
                onPageDone();
            }
        }
    }

    /**
     * After five calls with pages 1 to 5, slot 0 holds 5 and slots 1 to 3 hold 2 to 4.
     */
    private void recordRecent(int pageIndex) {
        this.recentPages[this.recentIndex] = pageIndex;
        this.recentIndex++;
        if (this.recentIndex >= this.recentPages.length) {
            this.recentIndex = 0;
        }
    }

    public void resume() {
        processQueue();
    }

    /**
     * Deletes the files for pages 1 to 604 of the given row whatever its page count, leaves
     * pageStates and loadedCount unchanged, then has MainScreen refresh the download tab for that
     * row.
     */
    public void deleteAllPages(int index) {
        for (int i = 1; i < 605; i++) {
            File file = new File(this.cacheDir + this.fileInfo[index][2], this.filePrefix + i + "." + this.fileInfo[index][4]);
            if (file.exists()) {
                file.delete();
            }
        }
        Log.d("MP3", "deleteAllPages = " + index);
        MainScreen.getInstance().setDownloadTab(index);
    }

    /**
     * Runs an AyahStepper for this page and row on the main looper after 150 ms.
     */
    public void loadPageDelayed(int pageIndex, int mushafIndex) {
        AyahStepper stepper = new AyahStepper(this, pageIndex, mushafIndex);
        this.handler.postDelayed(stepper, 150);
    }

    public Drawable getPageDrawable(int pageIndex, int idex) {
        // When autoUpdate is on and containsIndex(2, idex) holds, the page comes only from the app
        // assets under preloaded/; an IOException returns null without falling back to the cache
        // folder.
        if (QuranConfig.autoUpdate && QuranConfig.containsIndex(2, idex)) {
            try (InputStream in = MainScreen.getInstance().activity.getAssets().open("preloaded/" + fileInfo[idex][2] + filePrefix + pageIndex + "." + fileInfo[idex][4])) {
                Log.d("LANG", "preloaded/" + fileInfo[idex][2] + filePrefix + pageIndex + "." + fileInfo[idex][4]);
                return Drawable.createFromStream(in, null);
            } catch (IOException e2) {
                e2.printStackTrace();
                Log.d("LANG", " failed to obtain " + pageIndex);
                return null;
            }
        }
        File file = new File(cacheDir + fileInfo[idex][2], filePrefix + pageIndex + "." + fileInfo[idex][4]);
        if (!file.exists()) {
            // A missing page is queued only when configFailed is set, and only for the current row
            // and a page within 1..page count; in every case the caller gets null.
            if (QuranConfig.configFailed) {
                recordRecent(pageIndex);
                if (currentIndex == idex && pageIndex >= 1 && pageIndex <= Integer.parseInt(fileInfo[idex][5])) {
                    requestPage(pageIndex);
                }
            }
            return null;
        }
        Drawable myDrawable = Drawable.createFromPath(file.getAbsolutePath());
        // An undecodable file is deleted and the lookup runs again; with the file gone, the second
        // pass returns null and may queue the page.
        if (myDrawable == null) {
            file.delete();
            return getPageDrawable(pageIndex, idex);
        }
        return myDrawable;
    }

    /**
     * Clears progress for a new row: fresh states with slot 0 preset, count 0, queue emptied, and
     * stopped set so onPageDone counts nothing until setCurrentIndex. Running PageFetchTask
     * instances are not cancelled here.
     */
    public void reset() {
        pageStates = new byte[605];
        pageStates[0] = 3;
        loadedCount = 0;
        stopped = true;
        pendingQueue.clear();
    }

    /**
     * Clears the stopped flag that reset sets, selects the row and schedules the page 1 step 150
     * ms later.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        stopped = false;
        loadPageDelayed(1, index);
    }
}
