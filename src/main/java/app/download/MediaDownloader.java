/*
 * Downloads recitation audio, one reciter, surah and ayah at a time, into external storage under
 * MosshafNoor/media/<reciterName>/<surah>/<filename>, and deletes those files again.
 * resolveAyahPath reports a file already on disk, switches to streaming, or calls enqueue, which
 * stores the request in queue and requests and then calls processNext. processNext starts a
 * DownloadTask only while busy is false, and the task's onPostExecute clears busy and calls
 * processNext again, so downloads run one after another. currentRequest, busy and downloadTask are
 * shared by the task, the cancel methods and the delete methods, which call cancelAll before
 * touching files. MediaFile records are created and removed alongside the files.
 */
package app.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import app.config.Preferences;
import app.support.AppUtils;
import app.support.QuranConfig;
import org.ralvovia.model.MediaFile;

public class MediaDownloader {
    private Context context;


    /**
     * Carries the parameters of one pending download from enqueue until processNext passes them to
     * DownloadTask.start.
     */
    class DownloadRequest {
        public int requestId;
        public int reciterId;
        public int surah;
        public int ayah;
        private String reciterName;
        public String url;
        public String destPath;
        private app.download.DownloadManager.DownloadListener listener;

        public DownloadRequest(int requestId, int reciterId, int surah, int ayah, String url, String destPath, String reciterName, app.download.DownloadManager.DownloadListener listener) {
            this.requestId = requestId;
            this.reciterId = reciterId;
            this.surah = surah;
            this.ayah = ayah;
            this.reciterName = reciterName;
            this.url = url;
            this.destPath = destPath;
            this.listener = listener;
        }
    }

    /**
     * queue keeps the order and requests keeps the data, both under the same id; enqueue,
     * processNext and cancelRequest change them together, because processNext uses the map's size
     * to decide whether the queue has an entry to poll.
     */
    Queue<Integer> queue = new LinkedList<Integer>();//requestId of items to process
    HashMap<Integer, DownloadRequest> requests = new HashMap<Integer, DownloadRequest>();
    /**
     * Set by processNext to the request just started and not cleared afterwards; onPostExecute
     * compares its requestId with the task's own id to tell whether that task is still the current
     * one.
     */
    private DownloadRequest currentRequest;

    public MediaDownloader(Context context) {
        this.context = context;
    }

    private void enqueue(int requestId, int reciterId, int surah, int ayah, String url, String destPath, String reciterName, app.download.DownloadManager.DownloadListener listener) {
        // An id that is already pending is ignored, but once processNext has taken it out of the
        // map, the same id can be queued again.
        if (!requests.containsKey(requestId)) {// in case of duplicate files , this will ignore the second apperance of them
            Log.d("MashafDL", ">>>>>enqueue > " + requestId);

            queue.add(requestId);
            requests.put(requestId, new DownloadRequest(requestId, reciterId, surah, ayah, url, destPath, reciterName, listener));
            processNext();
        }
    }

    private DownloadTask downloadTask = null;
    /**
     * True from the moment processNext starts a task until onPostExecute or cancelRequest clears
     * it; while it is true, processNext does nothing.
     */
    private boolean busy = false;

    /**
     * Example: enqueue A while idle sets busy and starts A; enqueue B only queues it; when A
     * finishes, onPostExecute clears busy and this call starts B.
     */
    private void processNext() {
        Log.d("MashafDL", "doNext > " + busy + " : " + requests.size());
        if (busy == false) {
            busy = true;
            // With nothing pending, busy is set back to false so the next enqueue can start a
            // task.
            if (requests.size() > 0) {
                int id = queue.poll();
                DownloadRequest request = requests.remove(id);
                currentRequest = request;
                Log.d("MashafDL", "->dest=" + request.destPath);
                // Cancels the previously started task in case it is still running; calling cancel
                // on an AsyncTask that has already finished has no effect.
                if (downloadTask != null)
                    downloadTask.cancel(true);
                downloadTask = new DownloadTask();
                downloadTask.start(request.url, request.destPath, request.reciterId, request.surah, request.ayah, request.reciterName, request.listener);
            } else {
                busy = false;
            }
        }
    }

    public String resolveAyahPath(int reciterId, int surah, int ayah, String url, app.download.DownloadManager.DownloadListener listener, boolean isPlayerScreen) {

        int lastSlash = url.toString().lastIndexOf(47);
        String filename = "";
        String reciterName = "";
        if (lastSlash >= 0) {
            filename = url.toString().substring(lastSlash + 1);
            String temp = url.toString().substring(0, lastSlash - 1);
            Log.d("AHKAM", "1 = " + lastSlash + " > " + temp + " > " + filename);
            lastSlash = temp.toString().lastIndexOf(47);
            Log.d("AHKAM", "2 = " + lastSlash + " > " + temp + " > " + filename);
            reciterName = temp.toString().substring(lastSlash + 1);
        }
        Log.d("AHKAM", "lastSlash = " + lastSlash + " > " + reciterName + " > " + filename);
        String dest = Environment.getExternalStorageDirectory() + java.io.File.separator + "MosshafNoor" + java.io.File.separator + "media" + java.io.File.separator + reciterName + java.io.File.separator + surah + java.io.File.separator + filename;
        String toDest = dest;
        Log.d("VIMODULE", "toDest = " + toDest);

        MediaFile mf = MediaFile.findByReciterSurahAyah(reciterName, surah, ayah);
        Log.d("LANG", "looking for  = " + reciterName + " > " + surah + " > " + ayah);

        File f = new File(toDest);
        // A file on disk without a database record gets a record, so the check below treats the
        // file as downloaded.
        if (mf == null && f.exists()) {
            // this means the content is there and not stored to the db
            mf = new MediaFile();
            mf.reciter = reciterName;
            mf.ayah = ayah;
            mf.surah = surah;
            mf.save();
        }
        // Only a file together with its record counts as downloaded; the listener then gets the
        // local path and no download starts.
        if (mf != null && f.exists()) {
            //file is already downloaded and stored ,, so update playBar content
            Log.d("MMEDIA", "2 = in db && file exist " + reciterName + "/" + filename);
            listener.onSuccess(toDest,reciterId, surah, ayah);
        } else {
            Log.d("MMEDIA", "3 = doEnqueue " + reciterName + "/" + filename);

            // The player is given the local path through onProgress before the file exists.
            if (isPlayerScreen) {
                Log.d("MMEDIA", "3,5 = fromPlayer " + reciterName + "/" + filename);
                listener.onProgress(toDest,reciterId, surah, ayah);
            }
            // A record without its file is stale and is removed, so the record is created again
            // only after a download completes.
            if (mf != null) {
                Log.d("MMEDIA", "4 = mf!=null " + reciterName + "/" + filename);
                mf.delete();
            }

            // too little free storage: stop downloading recitations
            if (isPlayerScreen && AppUtils.getAvailableStorageMb() < 1802.9414)
                Preferences.getInstance().setTilawaDownload(false);

            // Other callers always download; the player downloads only while tilawa download is
            // enabled. The id concatenates the decimal digits, e.g. reciterId 2, surah 1, ayah 7
            // gives "217", so 217.
            if (!isPlayerScreen || Preferences.getInstance().isTilawaDownload()) {
                Log.d("MMEDIA", "98 = enqueue to dl " + reciterName + "/" + filename);
                enqueue(Integer.valueOf(reciterId + String.valueOf(surah) + String.valueOf(ayah)), reciterId, surah, ayah, url, toDest, reciterName, listener);
            } else {
                // Streaming: onSuccess receives the remote url instead of the local path.
                if (isPlayerScreen && !Preferences.getInstance().isTilawaDownload()) {
                    // streaming
                    Log.d("MMEDIA", "99 = streaming " + reciterName + "/" + filename);
                    listener.onSuccess(url, reciterId, surah, ayah);
                }
            }
        }
        return toDest;
    }

    /**
     * Calls cancelAll first, so no queued or running download writes to the path while its file
     * and record are removed; the listener gets the path even when nothing was there.
     */
    public void deleteAyahFile(int reciterId, int surah, int ayah, String url, app.download.DownloadManager.DownloadListener listener) {

        cancelAll();

        // Same reciterName and filename parsing as in resolveAyahPath, so both methods compute the
        // same path for the same url.
        int lastSlash = url.toString().lastIndexOf(47);
        String filename = "";
        String reciterName = "";
        if (lastSlash >= 0) {
            filename = url.toString().substring(lastSlash + 1);
            String temp = url.toString().substring(0, lastSlash - 1);
            lastSlash = temp.toString().lastIndexOf(47);
            reciterName = temp.toString().substring(lastSlash + 1);
        }

        String destFolder = Environment.getExternalStorageDirectory() + java.io.File.separator + "MosshafNoor" + java.io.File.separator + "media" + java.io.File.separator + reciterName + java.io.File.separator + surah + java.io.File.separator + filename;
        MediaFile mf = MediaFile.findByReciterSurahAyah(reciterName, surah, ayah);

        File f = new File(destFolder);
        if (f.exists()) {
            f.delete();
            Log.d("MMEDIA", "2 = in db && file exist " + reciterName + "/" + filename);
        }
        if (mf != null) {
            Log.d("MMEDIA", "4 = mf!=null " + reciterName + "/" + filename);
            mf.delete();
        }
        listener.onSuccess(destFolder, reciterId, surah, ayah);

    }

    public void deleteSurahFiles(int reciterId, int surah, app.download.DownloadManager.DownloadListener listener) {
        cancelAll();
        String reciterName = "";
        String url = QuranConfig.qiraatList[reciterId][2];
        int lastSlash = url.toString().lastIndexOf(47);
        if (lastSlash >= 0) {
            String temp = url.toString().substring(0, lastSlash);
            lastSlash = temp.toString().lastIndexOf(47);
            reciterName = temp.toString().substring(lastSlash + 1);
        }
        String destFolderPath = Environment.getExternalStorageDirectory() + java.io.File.separator + "MosshafNoor" + java.io.File.separator + "media" + java.io.File.separator + reciterName + java.io.File.separator + surah + java.io.File.separator;
        deleteRecursively(new File(destFolderPath));

        listener.onSuccess(destFolderPath, reciterId, surah, -1);

    }

    /**
     * Same reciterName parsing as deleteSurahFiles, but the whole reciter folder is removed, and
     * the listener gets -1 for both surah and ayah.
     */
    public void deleteReciterFiles(int reciterId, app.download.DownloadManager.DownloadListener listener) {
        cancelAll();
        String reciterName = "";
        String url = QuranConfig.qiraatList[reciterId][2];
        int lastSlash = url.toString().lastIndexOf(47);
        if (lastSlash >= 0) {
            String temp = url.toString().substring(0, lastSlash);
            lastSlash = temp.toString().lastIndexOf(47);
            reciterName = temp.toString().substring(lastSlash + 1);
        }
        String destFolderPath = Environment.getExternalStorageDirectory() + java.io.File.separator + "MosshafNoor" + java.io.File.separator + "media" + java.io.File.separator + reciterName + java.io.File.separator;
        deleteRecursively(new File(destFolderPath));

        listener.onSuccess(destFolderPath, reciterId, -1, -1);


    }

    /**
     * Children are deleted first because File.delete does not remove a directory that still has
     * entries.
     */
    void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles()) {
                Log.d("ANAATLOU", "## child" + child.getAbsolutePath());
                deleteRecursively(child);
            }
        fileOrDirectory.delete();
    }

    /**
     * Deletes the file at the current request's destination path; the task keeps running and the
     * queue is left as it is.
     */
    public void cancelCurrentDownload(boolean inclusiveFile) {
        Log.d("FEED", "downloadTask = " + downloadTask);
        if (currentRequest != null) {
            File f = new File(currentRequest.destPath);
            f.delete();
            Log.d("FEED", "doCancelDownload, and delete>" + f.exists() + ">" + currentRequest.destPath);
        }
    }

    /**
     * To cancel a request , this request must be the current request only,
     * in this case , the current file being downloaded will be
     * canceled ,and we will continue with the next request in the queue.
     * if the requestId is not the current one,
     * the request is removed from the queue if exists
     *
     * @return true means the current request was canceled, false means it was only removed from the queue
     */
    public boolean cancelRequest(int requestId, boolean inclusiveFile) {
        // The current request's task is cancelled, and the next one starts here, because a
        // cancelled AsyncTask calls onCancelled rather than onPostExecute.
        if (currentRequest != null && currentRequest.requestId == requestId) {
            // cancel request
            if (downloadTask != null) {
                // Tells the download loop to delete the .part file when it sees the cancellation.
                downloadTask.cancelOnEnd = inclusiveFile;
                downloadTask.cancel(true);
            }
            busy = false;
            processNext();
            return true;
        } else {
            // Queue.remove takes an Object, so the int is boxed and the matching id is removed
            // rather than an element at that position.
            queue.remove(requestId);
            requests.remove(requestId);
            return false;
        }

    }

    /**
     * Pending requests are cleared first, so the processNext inside cancelRequest finds nothing
     * and leaves busy false; with no current request, it returns true without cancelling anything.
     */
    public boolean cancelAll() {
        queue.clear();
        requests.clear();
        return currentRequest != null ? cancelRequest(currentRequest.requestId, true) : true;
    }


    // DownloadTask class
    private class DownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * The .part file that receives the bytes; only onPostExecute renames it to destPath.
         */
        File destFile;

        private String destPath;
        private int reciterId;
        private int surah;
        private int ayah;

        private String reciterName;
        private String sourceUrl;
        private app.download.DownloadManager.DownloadListener listener;
        /**
         * Set by cancelRequest before it cancels the task; when true, the read loop deletes the
         * .part file on cancellation.
         */
        public boolean cancelOnEnd = false;

        /**
         * Downloads into destPath plus ".part" and resumes from that file's length when one is
         * present; onPostExecute renames it to destPath once complete, so a file at destPath is
         * always whole. The method returns null on success, "-1" on cancel, or an error message.
         */
        @Override
        protected String doInBackground(String... sUrl) {
            destFile = null;
            int count = 0;
            int __progress = 0;
            // start offset, then bytes written so far; stays -99 if the content-range start cannot be parsed
            int total = 0;
            BufferedInputStream input = null;
            RandomAccessFile output = null;
            try {
                URL url = new URL(sUrl[0]);
                URLConnection connection = url.openConnection();

                Log.d("MashafDL", "destUrl" + destPath);
                destFile = new File(destPath + ".part");
                // An existing .part file resumes from its length, e.g. 40000 bytes on disk sends
                // "bytes=40000-".
                if (destFile.exists()) {
                    Log.d("MashafDL", "1,exists");
                    connection.setAllowUserInteraction(true);
                    long downloadstartposition = destFile.length();
                    connection.setRequestProperty("Range",
                            "bytes=" + downloadstartposition + "-");
                } else {
                    // A new download may be the first file for its reciter or surah, so the
                    // folders are created before anything is written.
                    File parentFile = new File(destFile.getParent());//MosshafNoor/media/Afs/2
                    Log.d("SCALE", "parentFile = " + parentFile.getAbsolutePath());
                    parentFile.mkdirs();
                }
                connection.connect();
                Log.d("MashafDL", "2,connect");
                // A resumed reply carries a header such as "bytes 40000-99999/100000";
                // substring(6) drops "bytes " and the part before "-" gives the start offset
                // 40000.
                String connectionField = connection.getHeaderField("content-range");
                Log.d("MashafDL", "2.2");
                if (connectionField != null) {
                    Log.d("MashafDL", "2.3");
                    String[] connectionFieldParts = connectionField.substring(6)
                            .split("-");
                    Log.d("MashafDL", "2.4");
                    total = -99;
                    total = Integer.valueOf(connectionFieldParts[0]);
                    Log.d("MashafDL", "2.5");
                }
                Log.d("MashafDL", "2.6");
                // With no content-range, the reply holds the whole file from byte 0, so an old
                // .part file is deleted and none of its bytes remain past the new content.
                if ((connectionField == null) && destFile.exists()) {
                    destFile.delete();
                }
                Log.d("MashafDL", "3,after connectionField");
                // Remaining length plus start offset gives the full size, e.g. 60000 plus 40000 is
                // 100000.
                int lenghtOfFile = connection.getContentLength()
                        + total;
                Log.d("MashafDL", "start : " + (lenghtOfFile / 1024 / 1024));
                input = new BufferedInputStream(connection.getInputStream());
                output = new RandomAccessFile(destFile, "rw");
                // Writing starts at the start offset, right after the bytes already on disk, or at
                // 0 for a fresh download.
                output.seek(total);
                byte data[] = new byte[4096];
                while ((count = input.read(data)) != -1) {
                    // Cancellation is checked only between 4096-byte reads, so it takes effect
                    // after the next read returns.
                    if (isCancelled()) {
                        Log.d("FEED", ">>>>isCancelled : ");
                        input.close();
                        output.close();
                        // if it was Cancel Button Pressed
                        if (cancelOnEnd) {
                            destFile.delete();
                        }
                        // "-1" marks a cancellation for onPostExecute, as distinct from null for
                        // success and a message for an error.
                        return "-1";
                    }
                    total += count;
                    output.write(data, 0, count);
                    // Percentage of the full file and kilobytes written, e.g. 50000 of 100000
                    // bytes gives 50 and 48.
                    __progress = total * 100 / lenghtOfFile;
                    int localProgress = total / 1024;//showed in kilo bytes
                    if (lenghtOfFile > 0)
                        publishProgress(__progress, localProgress);
                }
                Log.d("MashafDL", sourceUrl + " count : " + count + " __progress : " + __progress);
            } catch (Exception e) {
                Log.d("MashafDL", "error : " + e.getMessage() + " >> " + total);
                // When total is -99 (the content-range start could not be parsed), null is
                // returned, the same value as a finished download; any other exception returns its
                // message, or its toString when the message is null.
                if (total != -99) {
                    return e.getMessage() != null ? e.getMessage() : e.toString();
                }
                return null;
            } finally {
                Log.d("MashafDL", "finally : ");
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
            }

            Log.d("MashafDL", "return null;");
            return null;
        }

        /**
         * Runs on the main thread after doInBackground returns.
         */
        @Override
        protected void onPostExecute(String rMessage) {
            Log.d("MashafDL", "== onPostExecute " + reciterId + " : " + surah + " : " + ayah);
            Log.d("MMEDIA", "== onPostExecute " + reciterName+"/"+surah+"/"+ayah +" > "+rMessage);
            if (rMessage == null) {

                // The complete .part file becomes the final file, so a file at destPath counts as
                // whole for resolveAyahPath.
                new File(destPath + ".part").renameTo(new File(destPath));
                if (listener != null) {
                    listener.onSuccess(destPath,reciterId, surah, ayah);
                }

                // The record is added only if none exists yet, so a file that resolveAyahPath
                // already recorded does not get a second record.
                if (MediaFile.findByReciterSurahAyah(reciterName, surah, ayah) == null) {
                    MediaFile mf = new MediaFile();
                    mf.reciter = reciterName;
                    mf.ayah = ayah;
                    mf.surah = surah;
                    mf.save();
                }

                // Only the task that is still current goes on to clear busy and start the next
                // request; a task that is no longer current returns, because cancelRequest has
                // already done both.
                if (currentRequest != null && currentRequest.requestId == Integer.valueOf(reciterId + String.valueOf(surah) + String.valueOf(ayah))) {

                } else {
                    return;//if not the current for sure it was cancelled ,
                    //so don't do anything
                }
            } else {

                // On an error or a cancellation, the .part file and the record are removed, so the
                // next attempt for this ayah starts from byte 0.
                if (listener != null) {
                    listener.onError(destPath, reciterId, surah, ayah);
                }
                new File(destPath + ".part").delete();
                MediaFile mf = MediaFile.findByReciterSurahAyah(reciterName, surah, ayah);
                if (mf != null) mf.delete();

                if (rMessage.equals("-1")) {
                    // cancelAyah
                    Log.d("MashafDL", "== cancel " + reciterId + " : " + surah + " : " + ayah);
                    if (currentRequest != null && currentRequest.requestId == Integer.valueOf(reciterId + String.valueOf(surah) + String.valueOf(ayah))) {
                    } else {
                        return;//if not the current for sure it was cancelled ,
                        //so don't do anything
                    }
                } else {
                    Log.d("MashafDL", "== error " + reciterId + " : " + surah + " : " + ayah);
                    if (currentRequest != null && currentRequest.requestId == Integer.valueOf(reciterId + String.valueOf(surah) + String.valueOf(ayah))) {
                    } else {
                        return;//if not the current for sure it was cancelled ,
                        //so don't do anything
                    }
                }


            }
            //if we reached here we are sure that current download is equal to requestId
            // so it is completed and we can proceed with another item in queue
            busy = false;
            processNext();
        }

        /**
         * The fields are set before execute, because doInBackground and onPostExecute read them.
         */
        public void start(String url, String destPath, int reciterId, int surah, int ayah, String reciterName, app.download.DownloadManager.DownloadListener listener) {

            this.destPath = destPath;
            this.reciterId = reciterId;
            this.surah = surah;
            this.ayah = ayah;
            this.reciterName = reciterName;
            this.listener = listener;

            this.execute(url);
        }

        /**
         * Progress values published by doInBackground go only to the base implementation; the
         * listener does not receive them.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Log.d("MashafDL", "== start " + reciterId + " : " + surah + " : " + ayah + " > destUrl=" + destPath);

        }

    }
}
