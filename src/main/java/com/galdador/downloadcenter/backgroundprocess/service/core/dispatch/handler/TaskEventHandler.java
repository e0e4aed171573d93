/*
 * Bridges download dispatch events to a task manager and to a message sink. The lifecycle hooks
 * (drain, start, remove, finish, pause) forward to the DispatchListener given at construction, and
 * return false only when that listener is null. The status hooks (state, progress, completion,
 * failure) build pooled Messages that carry the task's bundle data and pass them to the
 * MessageSink. When the sink is null, nothing is sent.
 */
package com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.handler;

import android.os.Message;

import com.galdador.downloadcenter.backgroundprocess.service.download.dispatch.DispatchListener;
import com.galdador.downloadcenter.backgroundprocess.service.download.dispatch.DispatchStep;
import com.galdador.downloadcenter.backgroundprocess.task.DownloadCodes;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

public class TaskEventHandler implements DispatchStep {
    /**
     * Target of the lifecycle hooks; when null, those hooks do nothing and return false.
     */
    private DispatchListener manager;
    private MessageSink sink;

    public TaskEventHandler(DispatchListener listener, MessageSink sink) {
        this.manager = listener;
        this.sink = sink;
    }
    @Override
    public boolean onDrain() {
        if (manager != null) {
            manager.restoreAllTasks();
            return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return true;
    }

    @Override
    public boolean onTaskStarted(TaskBundle bundle) {
        if (manager != null) {
            // A nonzero createTask result is reported to the sink as an error code, and zero sends
            // nothing. The hook returns true either way.
            int result = manager.createTask(bundle);
            if (result != 0) {
                //发送结果通知
                Message message = Message.obtain();
                message.what = DownloadCodes.ErrorCodes.CODE_FIRST;
                // Example: createTask returns 3, so a CODE_FIRST message goes out with arg1 3.
                // onTaskFailed sends the same code with arg1 0.
                message.arg1 = result;
                message.setData(bundle.getBundle());
                dispatch(message);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTaskRemoved(TaskBundle bundle) {
        if (manager != null) {
            // Removal passes the bundle to resumeTask. removeTask is reached only through
            // onTaskFinished.
            manager.resumeTask(bundle);
            return true;
        }

        return false;
    }

    @Override
    public boolean onTaskFinished(TaskBundle bundle, boolean succ) {
        if (manager != null) {
            manager.removeTask(bundle, succ);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTaskPaused(TaskBundle bundle) {
        if (manager != null) {
            manager.pauseTask(bundle);
            return true;
        }
        return false;
    }


    @Override
    public boolean onTaskState(TaskBundle bundle, int state) {
        sendState(state, bundle);
        return true;
    }

    @Override
    public boolean onTaskProgress(TaskBundle bundle, long bytes) {
        if (sink != null) {
            Message msg = Message.obtain();
            // Sent straight to the sink rather than through dispatch. The message carries the
            // bundle data but sets no arg.
            msg.what = DownloadCodes.ErrorCodes.CODE_THIRD;
            msg.setData(bundle.getBundle());
            sink.send2(msg);
        }
        return true;
    }

    @Override
    public boolean onTaskCompleted(TaskBundle bundle) {
        Message msg = Message.obtain();
        msg.what = DownloadCodes.ErrorCodes.CODE_FOURTH;

        msg.setData(bundle.getBundle());
        dispatch(msg);
        return true;
    }

    @Override
    public boolean onTaskCancelled(TaskBundle bundle) {

        return true;
    }

    @Override
    public boolean onTaskFailed(TaskBundle bundle) {
        Message msg = Message.obtain();
        msg.what = DownloadCodes.ErrorCodes.CODE_FIRST;
        msg.arg1 = 0;

        msg.setData(bundle.getBundle());
        dispatch(msg);
        return true;
    }

    private void sendState(final int state, final TaskBundle bundle) {
        if (null == bundle) return;
        // The bundle's stored "state" (1 when absent) is compared with the new state, and only a
        // change produces a CODE_SECOND message.
        int currState = bundle.getInt("state", 1);
        // state 5 (finished) removes the task and keeps its file, state 4 (error) removes it and
        // deletes the file
        if (currState == 5) {
            onTaskFinished(bundle, false);
        } else if (currState == 4) {
            onTaskFinished(bundle, true);
        }
        // Example: stored 2 and new 3 sends CODE_SECOND with arg1 3, while stored 3 and new 3
        // sends nothing. The finish step above runs in both cases.
        if (currState == state) return;

        if (sink == null) return;
        Message msg = Message.obtain();
        msg.what = DownloadCodes.ErrorCodes.CODE_SECOND;
        msg.arg1 = state;
        msg.setData(bundle.getBundle());
        sink.send2(msg);
    }

    private void dispatch(Message msg) {
        if (sink == null) return;
        sink.send2(msg);
    }

}
