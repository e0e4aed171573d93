/*
 * Gives every DispatchStep hook a default that does nothing and returns false, so a subclass
 * overrides only the events it acts on. The constructor keeps a dispatch manager and a message
 * sink in private fields. Unlike TaskEventHandler, none of these defaults calls the manager or
 * builds a message.
 */
package com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.handler.base;

import android.os.Message;

import com.galdador.downloadcenter.backgroundprocess.service.download.dispatch.DispatchListener;
import com.galdador.downloadcenter.backgroundprocess.service.download.dispatch.DispatchStep;
import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.handler.MessageSink;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

public abstract class BaseTaskListener implements DispatchStep {

    private DispatchListener manager;
    private MessageSink listener;

    /**
     * Both arguments are stored as given, with no null check.
     */
    public BaseTaskListener(DispatchListener manager, MessageSink listener) {
        this.manager = manager;
        this.listener = listener;
    }

    /**
     * 消息处理完毕
     *
     * @return true 是的, false false
     */
    @Override
    public boolean onDrain() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message gets false unless a subclass overrides this.
        return false;
    }


    @Override
    public boolean onTaskStarted(TaskBundle bundle) {
        // Starting a task creates nothing here and sends no error code.
        return false;
    }

    @Override
    public boolean onTaskState(TaskBundle bundle, int arg2) {
        return false;
    }

    @Override
    public boolean onTaskProgress(TaskBundle bundle, long arg2) {
        return false;
    }

    @Override
    public boolean onTaskFinished(TaskBundle bundle, boolean succ) {
        return false;
    }

    @Override
    public boolean onTaskRemoved(TaskBundle bundle) {
        return false;
    }

    @Override
    public boolean onTaskPaused(TaskBundle bundle) {
        return false;
    }

    @Override
    public boolean onTaskCompleted(TaskBundle bundle) {
        return false;
    }

    @Override
    public boolean onTaskCancelled(TaskBundle bundle) {
        return false;
    }

    @Override
    public boolean onTaskFailed(TaskBundle bundle) {
        return false;
    }

}
