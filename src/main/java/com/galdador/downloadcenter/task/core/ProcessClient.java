/*
 * Client-side bridge between a TaskCallback and the MessageBus. Construction registers this object
 * for task events, progress and create-task results, then pushes the callback's config onto the
 * bus. Incoming bus traffic is turned back into TaskBundle objects and routed to the callback
 * according to the state or type it carries. sendTask forwards new tasks onto the bus.
 */
package com.galdador.downloadcenter.task.core;

import android.os.Bundle;
import android.os.Message;

import com.galdador.downloadcenter.backgroundprocess.messaging.download.bus.CreateTaskListener;
import com.galdador.downloadcenter.backgroundprocess.messaging.download.bus.MessageBus;
import com.galdador.downloadcenter.backgroundprocess.messaging.download.bus.ProgressListener;
import com.galdador.downloadcenter.backgroundprocess.messaging.download.bus.TaskEventDispatcher;
import com.galdador.downloadcenter.backgroundprocess.messaging.download.task.MessageCodes;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

import java.util.ArrayList;
import java.util.Iterator;

public class ProcessClient implements CreateTaskListener, ProgressListener, TaskEventDispatcher.TaskEventListener {
    private TaskCallback callback;

    public ProcessClient(TaskCallback callback) {
        super();
        this.callback = callback;
        MessageBus.getInstance().addTaskEventListener(this);
        MessageBus.getInstance().addProgressListener(this);
        MessageBus.getInstance().addCreateTaskListener(this);
        syncConfig();
    }

    @Override
    public void dispatchMessages(ArrayList<Message> messages) {
        // Null or empty batches return early; messages other than TASK_UPDATE are ignored, and a
        // TASK_UPDATE without data is skipped.
        if (messages == null || messages.size() <= 0) {
            return;
        }

        Iterator<Message> it = messages.iterator();

        while (it.hasNext()) {
            Message message = it.next();

            if (message.what == MessageCodes.Command.TASK_UPDATE) {
                if (callback != null && message.getData() != null) {
                    @SuppressWarnings("UnnecessaryLocalVariable")
                    Bundle bundle = message.getData();

                    TaskBundle taskBundle = TaskBundle.fromBundle(bundle);
                    callback.onUpdate(taskBundle);
                }
            }
        }
    }

    public void sendTask(TaskBundle task) {
        if (task == null) {
            return;
        }
        // Null tasks are dropped before they reach the bus.
        MessageBus.getInstance().send(task);
    }

    @Override
    public void onTaskEvent(int event, TaskBundle bundle, Object data) {
        if (bundle == null || callback == null) {
            return;
        }

        // State 5 maps to onFinish, 4 to onError with type 2 and the errorinfo string, and 3 to
        // onPause; other states and the event code are ignored.
        int curtskstate = bundle.getInt("state");
        if (curtskstate == 5) {
            callback.onFinish(bundle);
        } else if (curtskstate == 4) {
            callback.onError(bundle, 2, bundle.getString2("errorinfo"));
        } else if (curtskstate == 3) {
            callback.onPause(bundle);
        }
    }

    @Override
    public void onCreateTaskResult(int type, TaskBundle bundle, Object data) {
        if (bundle == null) {
            return;
        }

        if (callback != null) {
            // Types 0 and -2 are not reported; any other type becomes onError, using data's text
            // when present or a generated message naming the type.
            if (type != 0 && -2 != type) {
                if (null != data) {
                    callback.onError(bundle, type, data.toString());
                } else {
                    callback.onError(bundle, type
                            , new String("create task error," + "error type:" + type
                            + " , define in class MessageDef.CreateTaskResult"));
                }
            }
        }
    }

    @Override
    public void onTaskProgress(int type, TaskBundle bundle) {
        if (bundle == null) {
            return;
        }

        // Progress is read from the cursize and size keys; the type argument is not used.
        long cursize = bundle.getLong("cursize");
        long filesize = bundle.getLong("size");
        if (callback != null) {
            callback.onProgress(bundle, filesize, cursize);
        }
    }

    private void syncConfig() {
        if (callback == null) {
            return;
        }

        // Nothing is sent without a callback or config; the keys uid, cdswitch and devver match
        // those the background service reads when applying config.
        ProcessConfig config = callback.getConfig();
        if (config == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("uid", config.getUid());
        bundle.putBoolean("cdswitch", config.isCdSwitch());
        bundle.putBoolean("devver", config.isDevVer());
        MessageBus.getInstance().send(0, MessageCodes.Command.SYNC_CONFIG, bundle);
    }

}
