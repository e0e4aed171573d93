/*
 * Receives task outcomes from DownloadTaskManager or ProcessClient; getConfig supplies config, and
 * onError's type is 2 for download failures or a create-task result code.
 */
package com.galdador.downloadcenter.task.core;

import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

public interface TaskCallback {
    ProcessConfig getConfig();

    void onUpdate(TaskBundle taskBundle);

    void onError(TaskBundle taskBundle, int type, String errorMsg);

    void onProgress(TaskBundle taskBundle, long totalSize, long currentSize);

    void onFinish(TaskBundle taskBundle);

    void onPause(TaskBundle taskBundle);
}
