package com.galdador.downloadcenter.task;

/**
 * Events of one DownloadTask, delivered on the main thread.
 */
public interface DownloadListener {
    void onStart(DownloadTask task);

    void onProgressChange(DownloadTask task, long totalSize, long curSize);

    void onComplete(DownloadTask task);

    /** errorType is one of DownloadTask.ERROR_*. */
    void onError(DownloadTask task, int errorType, String errorInfo);
}
