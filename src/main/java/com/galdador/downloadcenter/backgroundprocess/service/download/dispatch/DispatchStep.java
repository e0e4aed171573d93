package com.galdador.downloadcenter.backgroundprocess.service.download.dispatch;

import android.os.Message;

import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.handler.TaskStateListener;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

/**
 * One link in the dispatcher chain. Returning true from any method consumes the event and stops
 * later steps.
 */
public interface DispatchStep extends TaskStateListener {

    boolean init();

    boolean handleMessage(Message msg);

    boolean tryCreate(TaskBundle bundle);

    boolean tryPause(TaskBundle task);

    boolean tryRetry(TaskBundle task, boolean forceRetry);

    boolean tryStart(TaskBundle task);
}
