/*
 * A consumer thread that takes tasks one at a time, in priority order, from the shared queue and
 * hands them to the Transport. If the transport is not connected, the task fails at once.
 * Otherwise the task is put in the shared pending map under its request id before sending; if send
 * throws, it is removed again and failed. The loop ends only through quit.
 */
package com.dalvenix.core.connect;

import android.os.Process;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;

import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;

class SenderThread extends Thread {

    private final PriorityBlockingQueue<QueuedTask> taskQueue;
    /**
     * Shared with other code, so every access here synchronizes on the map; when it is null,
     * tracking is skipped.
     */
    private final Map<Integer, QueuedTask> pendingTasks;
    private volatile boolean quitting = false;
    private Transport transmitter = null;
    private SendCallback callback;

    interface SendCallback {
    }

    public SenderThread(PriorityBlockingQueue<QueuedTask> queue,
                        Map<Integer, QueuedTask> pendingTasks, SendCallback callback, Transport transmitter) {
        setName("Sender");
        this.taskQueue = queue;
        this.pendingTasks = pendingTasks;
        this.callback = callback;
        this.transmitter = transmitter;
    }

    @Override
    public void run() {
        // Background priority keeps sending below the app's foreground threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        while (true) {
            QueuedTask task;
            try {
                task = taskQueue.take();
            } catch (InterruptedException e) {
                // quit() sets the flag before it interrupts, so its interrupt always ends the loop;
                // any other interrupt sends the thread back to take().
                if (quitting) {
                    return;
                }
                continue;
            }
            if (task == null) {
                Logger.info("TaskQueue", String.format("drop task in sender , svcChannelState error "));
                continue;
            }

            // The connection is checked for each task, so tasks taken while disconnected fail one
            // by one instead of waiting.
            if (!transmitter.isConnected()) {
                // 通道未连接时直接以失败结束任务
                task.getTask().fail(new CoreException("service not connected"));
                Logger.info("TaskQueue", "service not connected");
                continue;
            }

            if (pendingTasks != null) {
                synchronized (pendingTasks) {
                    // Added before send, so the entry already exists while send runs; the key is
                    // the sequence that setSequence stored.
                    pendingTasks.put(task.getTask().getRequestId(), task);
                }
            }

            try {
                transmitter.send(task);
            } catch (Exception e) {
                if (pendingTasks != null) {
                    synchronized (pendingTasks) {
                        // Removed on failure, so the map holds only tasks whose send did not
                        // throw.
                        pendingTasks.remove(task.getTask().getRequestId());
                    }
                }

                task.getTask().fail(e);
                Logger.debug("TaskQueue", e);
            }
        }
    }

    public void quit() {
        Logger.debug(this, "quit");
        quitting = true;
        interrupt();
    }
}
