/*
 * Sends task requests from the app process to the download service and routes the service's
 * replies to three listener groups. send wraps a bundle in a Message whose arg1 names the receiver
 * and queues it through the inherited enqueue. Single replies arrive in processMessage, which
 * picks the group by msg.what; batches go through processBatch to the event listeners. Every
 * caller shares the listener lists through the one lazily made instance.
 */
package com.galdador.downloadcenter.backgroundprocess.messaging.download.bus;

import android.os.Bundle;
import android.os.Message;

import com.dalvenix.core.app.BaseApp;
import com.galdador.downloadcenter.backgroundprocess.messaging.MessageDispatcher;
import com.galdador.downloadcenter.backgroundprocess.messaging.download.task.MessageCodes;
import com.galdador.downloadcenter.backgroundprocess.task.DownloadCodes;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app process's side of the download service (task id 1 in the background process): tasks
 * go out as create messages, and the service's answers (create result, state, progress,
 * completion) come back to the listeners.
 */
public class MessageBus extends MessageDispatcher {
    public static final int DOWNLOAD_SERVICE_ID = 1;
    private static MessageBus instance;

    private final TaskEventDispatcher eventDispatcher = new TaskEventDispatcher();
    /**
     * Copy-on-write lists let a listener be added while a dispatch is looping; the running loop
     * keeps its old snapshot.
     */
    private final List<ProgressListener> progressListeners = new CopyOnWriteArrayList<>();
    private final List<CreateTaskListener> createListeners = new CopyOnWriteArrayList<>();

    private MessageBus() {
        super(BaseApp.getContext(), DOWNLOAD_SERVICE_ID);
    }

    /**
     * The first call needs BaseApp's context to be ready, because the constructor reads it.
     */
    public static synchronized MessageBus getInstance() {
        if (instance == null) {
            instance = new MessageBus();
        }
        return instance;
    }

    public void addTaskEventListener(TaskEventDispatcher.TaskEventListener listener) {
        eventDispatcher.addListener(listener);
    }

    public void addProgressListener(ProgressListener listener) {
        // Null and already-added listeners are ignored, so each listener is called once per
        // message.
        if (listener != null && !progressListeners.contains(listener)) {
            progressListeners.add(listener);
        }
    }

    public void addCreateTaskListener(CreateTaskListener listener) {
        if (listener != null && !createListeners.contains(listener)) {
            createListeners.add(listener);
        }
    }

    /** Asks the download service to create and start the task. */
    public void send(TaskBundle task) {
        // The task's own bundle is the message data; answers about it come back through
        // processMessage.
        send(DOWNLOAD_SERVICE_ID, DownloadCodes.StatusCodes.CODE_FIRST, task.getBundle());
    }

    /** target picks the receiver in the background process: 0 the process itself, else a task id. */
    public void send(int target, int what, Bundle data) {
        Message msg = Message.obtain();
        msg.arg1 = target;
        msg.what = what;
        msg.setData(data);
        enqueue(msg);
    }

    @Override
    protected void processBatch(ArrayList<Message> list) {
        eventDispatcher.dispatchMessages(list);
    }

    @Override
    protected void processMessage(Message msg) {
        // Messages without data are dropped, since each branch below needs the TaskBundle rebuilt
        // from that data.
        if (msg == null || msg.getData() == null) {
            return;
        }
        TaskBundle task = TaskBundle.fromBundle(msg.getData());
        // For a create result, arg1 becomes the type the listener receives, while progress and
        // state messages pass msg.what instead; a what value matching no branch is ignored.
        if (msg.what == DownloadCodes.ErrorCodes.CODE_FIRST) {
            for (CreateTaskListener listener : createListeners) {
                listener.onCreateTaskResult(msg.arg1, task, null);
            }
        } else if (msg.what == DownloadCodes.ErrorCodes.CODE_THIRD) {
            for (ProgressListener listener : progressListeners) {
                listener.onTaskProgress(msg.what, task);
            }
        } else if (msg.what == DownloadCodes.ErrorCodes.CODE_SECOND || msg.what == DownloadCodes.ErrorCodes.CODE_FOURTH) {
            eventDispatcher.dispatchEvent(msg.what, task, null);
        } else if (msg.what == MessageCodes.Command.TASK_UPDATE) {
            // A single update is put in a one-element list so listeners handle it the same way as
            // a batch.
            ArrayList<Message> list = new ArrayList<>();
            list.add(msg);
            eventDispatcher.dispatchMessages(list);
        }
    }
}
