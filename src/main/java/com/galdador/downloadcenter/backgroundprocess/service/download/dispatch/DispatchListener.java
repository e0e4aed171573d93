/*
 * Declares the task operations a dispatcher can invoke: create, remove, resume and pause a task,
 * and restore all stored tasks.
 */
package com.galdador.downloadcenter.backgroundprocess.service.download.dispatch;

import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

public interface DispatchListener {

    int createTask(TaskBundle bundle);

    void removeTask(TaskBundle bundle, boolean deleteFile);

    void resumeTask(TaskBundle bundle);

    void pauseTask(TaskBundle bundle);

    void restoreAllTasks();
}
