package com.dalvenix.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Add methods to run works directly when already on the looper thread of this {@link SafeHandler},
 * and post them otherwise.
 */
public class SafeHandler extends Handler {

  
    public SafeHandler(Looper looper) {
        super(looper);
    }

    /**
     * Checks the condition when run. If it holds, the task runs; otherwise the task is handed back
     * to the handler with the same delay.
     */
    public static class ConditionalTask implements Runnable {

        private SafeHandler handler;
        private Runnable task;
        private Condition condition;
        private long delayMillis;

        public ConditionalTask(SafeHandler handler, Runnable task, long delayMillis, Condition condition) {
            this.handler = handler;
            this.task = task;
            this.condition = condition;
            this.delayMillis = delayMillis;
        }

        @Override
        public void run() {
            if (condition.isSatisfied()) {
                task.run();
            } else {
                handler.postDelayed(this, delayMillis);
            }
        }
    }

    /**
     * Run the runnable immediately if the current thread is looper of the handler.
     * Otherwise post the runnable
     * 
     * @param runnable
     */
    public void runOrPost(Runnable runnable) {
        // Looper.myLooper() is null on threads without a looper, so those always post.
        if (getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            super.post(runnable);
        }
    }

    /**
     * Run the runnable immediately if the current thread is looper and the delay is 0 of the handler.
     * Otherwise post the runnable
     * 
     * @param runnable
     */
    public void runOrPostDelayed(Runnable runnable, long delayMillis) {
        // A nonzero delay is always posted, even on the handler's own thread.
        if (getLooper() == Looper.myLooper() && delayMillis == 0) {
            runnable.run();
        } else {
            super.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * interface to check whether the condition is satisfied.
     */
    public interface Condition {

        /**
         * @return true if the condition is satisfied ,
         *         false otherwise
         */
        boolean isSatisfied();
    }

    /**
     * Post a runnable if its condition is satisfied.
     *
     * @param task the runnable to run
     * @param delayMillis the delay until the task is executed
     * @param condition a condition which is satisfied to run the task
     * @return the official runnable posted.
     */
    public Runnable postConditional(Runnable task, long delayMillis, Condition condition) {
        // With delay 0 on the looper thread, the condition is checked inside this call. The
        // returned runnable is the one to pass to removeCallbacks.
        ConditionalTask runnable = new ConditionalTask(this, task, delayMillis, condition);
        runOrPostDelayed(runnable, delayMillis);
        return runnable;
    }
}
