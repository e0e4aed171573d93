package com.telbenia.app.hall.banner;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>Wrapper around {@link android.os.Handler} that posts runnables through weak references
 * and holds a weak reference on the callback object.</p>
 */
public class WeakHandler2 {
    /*
     * Node of a doubly linked list that keeps each posted runnable and its
     * WeakTask reachable until the task runs or is removed.
     */
    static class TaskNode {
        /**
         * This strong reference is what keeps the runnable alive. WeakTask holds only weak
         * references, so an unlinked runnable could be collected and silently skipped.
         */
        final Runnable runnable;
        TaskNode prev;
        TaskNode next;
        Lock lock;
        final WeakTask task;

        public TaskNode(Lock lock, Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The task refers back to this node weakly, so it can unlink the node when run without
            // keeping it reachable.
            task = new WeakTask(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        public WeakTask detach() {
            // All nodes share one lock, passed down from taskList. It must be reentrant because
            // find calls detach while holding it.
            lock.lock();
            try {
                if (prev != null)
                    prev.next = next;
                if (next != null)
                    next.prev = prev;
                // Clearing the links makes a second detach a no-op.
                next = prev = null;
            } finally {
                lock.unlock();
            }
            return task;
        }

        /**
         * New nodes go straight after the sentinel, so the newest post is found first.
         */
        public void insertAfter(TaskNode node) {
            lock.lock();
            try {
                if (next != null)
                    next.prev = node;
                node.next = next;
                next = node;
                node.prev = this;
            } finally {
                lock.unlock();
            }
        }

        /*
         * Detaches the first node after this one that holds the given runnable
         * and returns its task, or null if there is none.
         */
        public WeakTask find(Runnable runnable) {
            lock.lock();
            try {
                TaskNode node = next;
                while (node != null) {
                    // Runnables are compared by identity. Posting the same runnable twice makes
                    // two nodes, and each removeCallbacks removes only the newest.
                    if (node.runnable == runnable) {
                        return node.detach();
                    }
                    node = node.next;
                }
                return null;
            } finally {
                lock.unlock();
            }
        }
    }

    static class WeakTask implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<TaskNode> nodeRef;

        WeakTask(WeakReference<Runnable> runnableRef, WeakReference<TaskNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            Runnable runnable = runnableRef.get();
            TaskNode node = nodeRef.get();
            // The node is unlinked before running. If the runnable was already collected, nothing
            // runs.
            if (node != null)
                node.detach();
            if (runnable != null)
                runnable.run();
        }
    }

    private static class WeakCallbackHandler extends Handler {
        private final WeakReference<Callback> callbackRef = null;

        WeakCallbackHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            if (callbackRef == null)
                return;

            Callback callback = callbackRef.get();
            if (callback == null)
                return;

            callback.handleMessage(msg);
        }
    }

    private Lock lock = new ReentrantLock();
    /**
     * Sentinel head with a null runnable; it is never unlinked, and find starts searching after
     * it.
     */
    final TaskNode taskList = new TaskNode(lock, null);

    private final Handler.Callback callback = null;
    /**
     * Handler() binds to the creating thread's Looper, so this class must be constructed on a
     * thread that has one.
     */
    private final WeakCallbackHandler handler = new WeakCallbackHandler();

    /**
     * Causes the Runnable r to be added to the message queue, to be run
     * immediately.
     *
     * @param r The Runnable that will be executed.
     * @return Returns true if the Runnable was successfully placed in to the
     *         message queue. Returns false on failure, usually because the
     *         looper processing the message queue is exiting.
     */
    public final boolean post(Runnable r) {
        return handler.post(wrapTask(r));
    }

    /**
     * Causes the Runnable r to be added to the message queue, to be run
     * after the specified amount of time elapses.
     * <p>
     * The runnable will be run on the thread to which this handler
     * is attached.
     * <b>The time-base is {@link android.os.SystemClock#uptimeMillis}.</b>
     * Time spent in deep sleep will add an additional delay to execution.
     *
     * @param r           The Runnable that will be executed.
     * @param delayMillis The delay (in milliseconds) until the Runnable
     *                    will be executed.
     * @return Returns true if the Runnable was successfully placed in to the
     *         message queue. Returns false on failure, usually because the
     *         looper processing the message queue is exiting.  Note that a
     *         result of true does not mean the Runnable will be processed -- if
     *         the looper is quit before the delivery time of the message
     *         occurs then the message will be dropped.
     */
    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapTask(r), delayMillis);
    }

    /**
     * Removes a pending post of Runnable r from the message queue.
     *
     * @param r The Runnable to remove.
     */
    public final void removeCallbacks(Runnable r) {
        WeakTask task = taskList.find(r);
        if (task != null) {
            // A task that already ran has unlinked itself, so find returns null and nothing is
            // removed.
            handler.removeCallbacks(task);
        }
    }

    private WeakTask wrapTask(Runnable r) {
        // Null is rejected before a node is created, so the list never holds an empty node.
        if (r == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        TaskNode node = new TaskNode(lock, r);
        taskList.insertAfter(node);
        return node.task;
    }
}
