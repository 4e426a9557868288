/*
 * Holds the arguments of one database download so it can run later: when the permission helper
 * invokes call(), the same URL, paths, file name and indexes go back to the owning task's start
 * method.
 */
package app.download;

import app.support.PermissionHelper;

class DownloadRunnable implements PermissionHelper.PermissionCallback {
    final SqliteDownloader.DatabaseDownloadTask owner;
    final String url;
    final String destPath;
    final String fileName;
    final int bookIndex;
    final int dbIndex;

    DownloadRunnable(SqliteDownloader.DatabaseDownloadTask owner, String url, String destPath, String fileName, int bookIndex, int dbIndex) {
        this.url = url;
        this.destPath = destPath;
        this.owner = owner;
        this.fileName = fileName;
        this.bookIndex = bookIndex;
        this.dbIndex = dbIndex;
    }

    @Override
    public void call() {
        owner.start(url, destPath,fileName, bookIndex, dbIndex);
    }
}
