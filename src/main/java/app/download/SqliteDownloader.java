/*
 * Downloads database files one at a time and installs them into the app's database folder.
 * download turns a book/database pair into a numeric id and queues it; processNext takes the next
 * queued request, records it as currentRequest and starts a DatabaseDownloadTask, which may first
 * ask for storage permission through DownloadRunnable. The task resumes a partial file with an
 * HTTP Range request and reports throttled progress to MainScreen. It then unzips or copies the
 * result and, if it still matches currentRequest, clears busy and starts the next request.
 * cancelRequest and cancelAll stop the running task and drop queued work; deleteDatabase removes
 * installed copies.
 */
package app.download;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.noortaiba.R;
import app.cache.AssetDatabaseHelper;
import app.support.AppUtils;
import app.support.PermissionHelper;

public class SqliteDownloader {

    /**
     * One queued download keyed by requestId. As filled by download, fileName carries the full
     * external-storage download path and destPath carries the caller's unzipDest.
     */
    class DownloadRequest {
        public int requestId;
        public int bookIndex;
        public int dbIndex;
        public String url;
        public String fileName;
        public String destPath;

        public DownloadRequest(int requestId, int bookIndex, int dbIndex, String url, String fileName, String destPath) {
            this.requestId = requestId;
            this.bookIndex = bookIndex;
            this.dbIndex = dbIndex;
            this.url = url;
            this.fileName = fileName;
            this.destPath = destPath;
        }
    }

    /**
     * FIFO order of request ids; requestsById holds the same ids with their data, and both must
     * change together because processNext checks the map size but polls this queue.
     */
    Queue<Integer> pendingIds = new LinkedList<Integer>();
    HashMap<Integer, DownloadRequest> requestsById = new HashMap<Integer, DownloadRequest>();
    /**
     * True while a task owns the single download slot. It is cleared by cancelAll, by
     * cancelRequest on the current id, or by onPostExecute of the matching task.
     */
    private boolean busy = false;
    private DatabaseDownloadTask currentTask = null;
    /**
     * Last request handed to a task; onPostExecute compares its id so that only the task for this
     * request advances the queue.
     */
    private DownloadRequest currentRequest;
    private Resources resources;
    private Context context;

    public SqliteDownloader(Context context) {
        this.context = context;
        this.resources = context.getResources();
    }

    /**
     * Skips an id that is already waiting, so the same request is not queued twice; an id that
     * processNext has taken is no longer in the map and can be queued again.
     */
    private void enqueue(int downloadId, int bookIndex, int dbIndex, String url, String fileName, String destPath) {
        Log.d("MENUDL", "enqueue = 1");
        if (!requestsById.containsKey(downloadId)) {
            Log.d("MENUDL", "enqueue = 2");
            pendingIds.add(downloadId);
            requestsById.put(downloadId, new DownloadRequest(downloadId, bookIndex, dbIndex, url, fileName, destPath));
            processNext();
        }
    }

    private void processNext() {
        Log.d("MashafDL", "doNext > " + busy + " : " + requestsById.size());
        // Marks busy before choosing a request, so a nested call cannot start a second task.
        if (!busy) {
            busy = true;
            if(requestsById.size() > 0) {
                int downloadId = pendingIds.poll().intValue();
                DownloadRequest currentRequest = requestsById.remove(downloadId);
                this.currentRequest = currentRequest;
                Log.d("MashafDL", "->dest=" + currentRequest.fileName);

                // Cancels any earlier task before replacing it; an AsyncTask can execute only
                // once, so each request needs a new instance.
                if (currentTask != null) {
                    currentTask.cancel(true);
                }
                currentTask = new DatabaseDownloadTask();
                currentTask.start( currentRequest.url, currentRequest.fileName, currentRequest.destPath, currentRequest.bookIndex, currentRequest.dbIndex);
            } else {
                // Nothing is waiting, so the busy flag set above is dropped.
                busy = false;
            }
        }
    }

    /**
     * Stops the running task and forgets all queued requests; currentRequest keeps its last value.
     */
    public void cancelAll() {
        Log.d("CALLER", "doCancelAllDownloadSqlite ");
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        busy = false;
        pendingIds.clear();
        requestsById.clear();
    }

    /**
     * Saves the download in a fixed databases folder on external storage, while unzipDest travels
     * with the request and reaches the task as its fileName.
     */
    public void download(int bookIndex, int dbIndex, String url, String file, String unzipDest) {
        Log.d("MENUDL", "Does not exist");
        // the request id is the book index followed by the database index
        int downloadId = Integer.valueOf(String.valueOf(bookIndex) + String.valueOf(dbIndex)).intValue();
        String destPath = Environment.getExternalStorageDirectory() + File.separator + "MosshafNoor" + File.separator + "databases" + File.separator + file;
        enqueue(downloadId, bookIndex, dbIndex, url, destPath, unzipDest);
    }

    /**
     * Returns true only when the id belongs to the running request: that task gets deleteOnCancel
     * and both cancel flags, and the next request starts at once without waiting for the task to
     * stop. Otherwise the id is dropped from both queue structures and false is returned, even if
     * it was never queued.
     */
    public boolean cancelRequest(int downloadId, boolean deleteOnCancel) {
        Log.d("CALLER", "doCancelDownloadSqlite " + downloadId);
        Log.d("CALLER", "crntRequest " + currentRequest + " > "+(currentRequest == null ? null : currentRequest.requestId) );
        boolean canceled = false;
        if (currentRequest != null && currentRequest.requestId == downloadId) {
            if (currentTask != null) {
                Log.d("CALLER", "doCancelDownloadSqlite downloadTask");
                currentTask.deleteOnCancel = deleteOnCancel;
                currentTask.cancelled = true;
                currentTask.cancel(true);
            }
            canceled = true;
            busy = false;
            processNext();
        } else {
            pendingIds.remove(Integer.valueOf(downloadId));
            requestsById.remove(downloadId);
        }
        return canceled;
    }


    /**
     * Derives the file name from the text after the URL's last '/'. It tries three locations: the
     * app database path with that name, databaseName in the app's external files folder, and the
     * external download folder.
     */
    public boolean deleteDatabase(String sourceUrl, String databaseName) {
        URL url;
        try {
            url = new URL(sourceUrl);
            String fileLoc = null;
            int filenameIndex = url.toString().lastIndexOf( '/');
            if (filenameIndex >= 0) {
                fileLoc = url.toString().substring(filenameIndex + 1);
            }
            boolean couldDelete = false;
            File dbPath = context.getDatabasePath(fileLoc);
            File dbPath2 = new File(context.getExternalFilesDir(null).getAbsolutePath()+File.separator +databaseName);
            File dbPath3 = new File(Environment.getExternalStorageDirectory() + File.separator + "MosshafNoor" + File.separator + "databases" + File.separator + fileLoc);
            Log.d("VIMODULE", "DEST : " + dbPath.getPath() + " > " + dbPath2.getPath() + " >> " + dbPath3.getPath());

            // The non-short-circuit | makes all three delete calls run even after one succeeds;
            // the result is true if any file was removed.
            if (dbPath.delete() | dbPath2.delete() | dbPath3.delete()) {
                couldDelete = true;
            }
            // Also removes the installed database whose name has zip replaced by sqlite, for
            // example data.zip becomes data.sqlite; this result does not affect the return value.
            context.deleteDatabase(fileLoc.replace("zip", "sqlite"));
            return couldDelete;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return false;


    }

    /**
     * Runs one download: doInBackground returns null on success, "-1" on cancellation or an error
     * message otherwise, and onPostExecute branches on that value.
     */
    class DatabaseDownloadTask extends AsyncTask<String, Integer, String> {
        private String remoteName;
        private String destPath;
        /**
         * Lets start ask for permission only once per task, so the retry from the permission
         * callback executes even if permission is still missing.
         */
        private boolean firstAttempt=true;
        public boolean deleteOnCancel = false;
        private String fileName;
        private int dbIndex;
        /**
         * Time of the last UI progress update; starting at 0 lets the first update through.
         */
        private long lastProgressTime;
        private int bookIndex;
        /**
         * Set by cancelRequest together with AsyncTask cancellation; the read loop stops on either
         * one.
         */
        public boolean cancelled = false;

        private DatabaseDownloadTask() {}

        @Override
        protected String doInBackground(String... sUrl) {
            RandomAccessFile raf = null;
            BufferedInputStream input = null;
            try {
                URL url = new URL(sUrl[0]);
                URLConnection connection = url.openConnection();

                // remoteName, the last path segment of the URL, later names the installed database
                // file.
                int filenameIndex = url.toString().lastIndexOf('/');
                if (filenameIndex >= 0) {
                    remoteName = url.toString().substring(filenameIndex + 1);
                }
                Log.d("MashafDL", "destUrl" + destPath);
                File f = new File(destPath);
                // A leftover file from an earlier attempt is resumed by asking only for the bytes
                // after its current length, for example a 1000-byte file sends Range: bytes=1000-.
                if (f.exists()) {
                    Log.d("MashafDL", "1,exists");
                    connection.setAllowUserInteraction(true);
                    connection.setRequestProperty("Range", "bytes=" + (f.length()) + "-");
                } else {
                    File fileDirs = new File(f.getParent());
                    Log.d("AHKAM", "parentFile = " + fileDirs.getAbsolutePath());
                    // A new download needs its folder; RandomAccessFile in rw mode creates the
                    // file itself further down.
                    fileDirs.mkdirs();
                }
                connection.connect();
                Log.d("MashafDL", "2,connect");
                String connectionField = connection.getHeaderField("content-range");
                // resume from the start offset the server reports
                Integer contentLength = 0;
                if (connectionField != null) {
                    // Skips the first six characters of the Content-Range value and takes the
                    // number before '-': "bytes 1000-4999/5000" yields 1000 as both the write
                    // offset and the starting byte count.
                    String aux = connectionField.substring("bytes=".length());
                    contentLength = Integer.valueOf(aux.split("-")[0]);
                }
                // Without Content-Range the server sent the whole file, so the partial copy is
                // deleted and writing starts at offset 0.
                if (connectionField == null && f.exists()) {
                    f.delete();
                }
                Log.d("MashafDL", "3,after connectionField");
                // Total size is the bytes in this response plus the resumed offset, for example
                // 4000 + 1000 = 5000.
                long total = (long) (connection.getContentLength() + contentLength.intValue());
                Log.d("MashafDL", "start : " + (total / 1024));

                input = new BufferedInputStream(connection.getInputStream());
                raf = new RandomAccessFile(f, "rw");
                raf.seek(contentLength.intValue());
                byte data[] = new byte[4096];
                int progress = 0;
                while (true) {
                    int count = input.read(data);
                    if (count != -1) {
                        // Checked after each read but before that chunk is written; on cancel the
                        // streams close, the file is deleted only if deleteOnCancel is set, and
                        // "-1" is returned, so a kept file can be resumed later.
                        if (isCancelled() || this.cancelled) {
                            Log.d("MashafDL", ">>>>isCancelled : ");
                            input.close();
                            raf.close();
                            if (deleteOnCancel) {
                                f.delete();
                            }
                            return "-1";
                        } else {
                            contentLength = contentLength + count;
                            raf.write(data, 0, count);
                            // Percent of total done, for example 2500 of 5000 bytes gives 50;
                            // progressBytes is the same byte count in KiB.
                            progress = (int) ((((long) contentLength.intValue()) * 100) / total);
                            Log.d("FLOOD", "prog : " + progress);
                            int progressBytes = contentLength / 1024;
                            if (total > 0) {
                                publishProgress(progress, progressBytes);
                            }
                        }
                    } else {
                        Log.d("MashafDL", "FINISH = " + remoteName + " count : " + count + " __progress : " + progress);
                        break;
                    }
                }
            } catch (Exception e) {
                Log.d("MashafDL", "error : " + e.getMessage());
                // Any failure returns its message, or the exception text when the message is null,
                // so a non-null result other than "-1" is treated as an error.
                return e.getMessage() != null ? e.getMessage() : e.toString();
            } finally {
                Log.d("MashafDL", "finally : ");
                try {
                    if (raf != null)
                        raf.close();
                    if (input != null)
                        input.close();
                } catch (IOException e) {
                }
            }
            Log.d("MashafDL", "return null;");
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("MashafDL", "== start " + bookIndex + " : " + dbIndex);
            MainScreen.getInstance().postDownloadProgress(bookIndex, dbIndex);
        }

        @Override
        protected void onProgressUpdate(Integer[] progress) {
            super.onProgressUpdate(progress);
            long now = System.currentTimeMillis();
            // Limits UI updates to one per second but always lets 100 percent through, so
            // completion is shown.
            if (now - lastProgressTime > 1000 || progress[0] == 100) {
                lastProgressTime = now;
                MainScreen.getInstance().postDownloadStatus(bookIndex, dbIndex, progress[0]);
            }
        }

        @Override
        protected void onPostExecute(String errorMessage) {
            Log.d("MashafDL", "== onPostExecute " + bookIndex+" : "+dbIndex);
            Log.d("MP3", "onPostExecute : " + errorMessage);

            if (errorMessage == null) {
                // success
                boolean installed = true;
                // A destination path containing "zip" is extracted into the parent folder of the
                // database path for remoteName; the archive is deleted only after a successful
                // unzip.
                if (destPath.contains("zip")) {
                    File f = new File(destPath);
                    try {
                        AppUtils.unzip(f, context.getDatabasePath(remoteName).getParentFile());
                        f.delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d("LANG", "Error COULDNT UNZIP : " + remoteName + " to /data/data/" + context.getApplicationContext().getPackageName() + "/databases");
                        Log.d("LANG", ">" + e.toString() + "<");
                        installed = false;
                        MainScreen.getInstance().showMessage(resources.getString(R.string.popup_sqlitedl_error), resources.getString(R.string.popup_sqlitedl_error_copying) + MainScreen.getInstance().getSuraAyaText(bookIndex, dbIndex) + "\n " + resources.getString(R.string.popup_sqlitedl_error_retry));
                    }
                } else {
                    File dbPath = new File(destPath);
                    try {
                        // Otherwise the file is copied to the database path named remoteName, and
                        // the download is removed whether or not the copy succeeded.
                        AssetDatabaseHelper.copyStream(new BufferedInputStream(new FileInputStream(dbPath)), context.getDatabasePath(remoteName).getPath());
                        dbPath.delete();
                    } catch (IOException e) {
                        Log.d("LANG", "Error copying database");
                        MainScreen.getInstance().showMessage(resources.getString(R.string.popup_sqlitedl_error), resources.getString(R.string.popup_sqlitedl_error_copying) + MainScreen.getInstance().getSuraAyaText(bookIndex, dbIndex) + "\n " + resources.getString(R.string.popup_sqlitedl_error_retry));
                        dbPath.delete();
                    }
                }
                if (installed)
                    MainScreen.getInstance().postDownloadFinished(bookIndex, dbIndex);
                else
                    MainScreen.getInstance().postDownloadError(bookIndex, dbIndex);
                // The id is rebuilt the same way as in download; the queue advances only if
                // currentRequest still has this id, so a task finishing after cancelRequest has
                // moved on leaves the new request running.
                if (currentRequest != null && currentRequest.requestId == Integer.valueOf(String.valueOf(bookIndex) + String.valueOf(dbIndex)).intValue()) {
                    busy = false;
                    processNext();
                }
            } else if (errorMessage.equals("-1")) {
                // cancelled
                Log.d("MashafDL", "== cancel " + bookIndex + " : " + dbIndex);
                if (currentRequest != null && currentRequest.requestId == Integer.valueOf(String.valueOf(bookIndex) + String.valueOf(dbIndex)).intValue()) {
                    busy = false;
                    processNext();
                }
            } else {
                // error
                Log.d("MashafDL", "== error " + bookIndex + " : " + dbIndex);
                // The error text depends on whether storage permission is held at this moment.
                if(PermissionHelper.getInstance().hasPermission())
                    MainScreen.getInstance().showMessage(resources.getString(R.string.popup_sqlitedl_error), resources.getString(R.string.popup_sqlitedl_error_downloading) + MainScreen.getInstance().getSuraAyaText(bookIndex, dbIndex) + "\n " + resources.getString(R.string.popup_sqlitedl_error_connectAndRetry));
                else
                    MainScreen.getInstance().showMessage(resources.getString(R.string.popup_sqlitedl_error), resources.getString(R.string.popup_sqlitedl_error_write_permission) + MainScreen.getInstance().getSuraAyaText(bookIndex, dbIndex) + "\n " +resources.getString(R.string.popup_sqlitedl_error_write_permission_retry));
                MainScreen.getInstance().postDownloadError(bookIndex, dbIndex);
                if (currentRequest != null && currentRequest.requestId == Integer.valueOf(String.valueOf(bookIndex) + String.valueOf(dbIndex)).intValue()) {
                    busy = false;
                    processNext();
                }
            }
            // Runs after every outcome: success, cancellation or error.
            MainScreen.getInstance().postNotice(dbIndex);
            MainScreen.getInstance().postMessage(dbIndex);
        }

        /**
         * processNext passes (url, request.fileName, request.destPath), so destPath here is the
         * download path and fileName is the unzip destination given to download.
         */
        public void start(String destUrl, String destPath, String fileName, int scopeIndex, int fileIndex) {

            // on the first attempt without permission, ask for it and retry from the callback
            if (!PermissionHelper.getInstance().hasPermission() && firstAttempt ) {
                firstAttempt = false;
                // execute has not run yet, so when the callback calls start again, this same task
                // can still execute its single time.
                PermissionHelper.getInstance().requestPermission(new DownloadRunnable(this, destUrl, destPath, fileName, scopeIndex, fileIndex));
            } else {
                // Fields are set here rather than in the constructor, so onPreExecute and
                // onPostExecute see this request's indexes.
                this.destPath = destPath;
                this.fileName = fileName;
                this.bookIndex = scopeIndex;
                this.dbIndex = fileIndex;
                execute(new String[]{destUrl});
            }
        }

    }
}
