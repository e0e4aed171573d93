package com.dalsarel.http.download;

import com.galdador.downloadcenter.task.DownloadTask;

/**
 * The app's downloads (DownloadTask), stopped together.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void stopAll() {
        DownloadTask.cancelAll();
    }
}
