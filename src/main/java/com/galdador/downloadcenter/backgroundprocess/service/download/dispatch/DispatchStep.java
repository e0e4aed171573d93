/*
 * Declares a dispatch step that is offered messages and task lifecycle events in turn; returning
 * true tells the caller the event was consumed and no later step should see it.
 */
package com.galdador.downloadcenter.backgroundprocess.service.download.dispatch;

import android.os.Message;

import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.handler.TaskStateListener;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

public interface DispatchStep extends TaskStateListener {

    boolean onDrain();

    boolean handleMessage(Message msg);

    boolean onTaskStarted(TaskBundle bundle);

    boolean onTaskPaused(TaskBundle task);

    boolean onTaskFinished(TaskBundle task, boolean deleteFile);

    boolean onTaskRemoved(TaskBundle task);
}
