package com.dalsarel.http.download;

import com.galdador.downloadcenter.task.DownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads running now (DownloadTask adds itself when it starts and leaves when it ends);
 * stopAll stops every one of them.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final List<DownloadTask> running = new ArrayList<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(DownloadTask task) {
        running.add(task);
    }

    public synchronized void remove(DownloadTask task) {
        running.remove(task);
    }

    public void stopAll() {
        List<DownloadTask> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(running);
            running.clear();
        }
        for (DownloadTask task : tasks) {
            task.stop();
        }
    }
}
