/*
 * Declares five per-task status hooks that take the task's TaskBundle and return a boolean; the
 * state and progress hooks also get an int or long value.
 */
package com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.handler;

import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

public interface TaskStateListener {
    boolean onTaskState(TaskBundle bundle, int state);

    boolean onTaskProgress(TaskBundle bundle, long progress);

    boolean onTaskCompleted(TaskBundle bundle);

    boolean onTaskCancelled(TaskBundle bundle);

    boolean onTaskFailed(TaskBundle bundle);
}
