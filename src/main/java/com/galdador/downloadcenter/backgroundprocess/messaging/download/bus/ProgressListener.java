package com.galdador.downloadcenter.backgroundprocess.messaging.download.bus;

import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

/** A task's progress, read from the bundle's "cursize" and "size". */
public interface ProgressListener {
    void onTaskProgress(int type, TaskBundle bundle);
}
