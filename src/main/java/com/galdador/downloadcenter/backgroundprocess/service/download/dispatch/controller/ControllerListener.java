/*
 * Callbacks through which TaskController reports state changes, removals, retries, creation and
 * throttled progress to its owner.
 */
package com.galdador.downloadcenter.backgroundprocess.service.download.dispatch.controller;

import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

public interface ControllerListener {
    void onTaskState(TaskBundle bundle, int oldState);

    void onTaskRemoved(TaskBundle bundle);

    void onRetry(TaskBundle bundle);

    void onCreated(TaskBundle bundle);

    void onTaskProgress(TaskBundle bundle, long curSize);
}
