/*
 * Keeps a list of task-event listeners and forwards single events and message batches to each of
 * them, in the order they were added.
 */
package com.galdador.downloadcenter.backgroundprocess.messaging.download.bus;

import android.os.Message;

import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands a task's state changes, and batches of messages that did not reach the background
 * process, to every listener added.
 */
public class TaskEventDispatcher {
    /**
     * Copy-on-write, so a listener can be added during a dispatch without breaking the loop in
     * progress.
     */
    private final List<TaskEventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(TaskEventListener listener) {
        // Null and duplicate listeners are skipped, so no listener hears the same event twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatchEvent(int event, TaskBundle bundle, Object data) {
        for (TaskEventListener listener : listeners) {
            listener.onTaskEvent(event, bundle, data);
        }
    }

    public void dispatchMessages(ArrayList<Message> messages) {
        for (TaskEventListener listener : listeners) {
            listener.dispatchMessages(messages);
        }
    }

    public interface TaskEventListener {
        void onTaskEvent(int event, TaskBundle bundle, Object data);

        void dispatchMessages(ArrayList<Message> messages);
    }
}
