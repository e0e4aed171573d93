/*
 * Runs named tasks on one shared thread pool that is built the first time getInstance is called,
 * with one more core thread than there are processors. execute drops a null task with an info log.
 * Any other task is wrapped so its run time is measured and slow runs are logged, unless the task
 * is silent. Exceptions thrown by the task are handed to CoreEvents.crashIfDebug instead of
 * leaving the wrapper.
 */
package com.dalvenix.core.executor;

import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.executor.support.ExecutorFactory;
import com.dalvenix.core.executor.support.ExecutorLogger;
import com.dalvenix.core.executor.support.ManagedExecutor;

public class ExecutorCenter {
    /**
     * volatile so that the double-checked locking in getInstance only publishes a fully
     * constructed instance.
     */
    private static volatile ExecutorCenter instance;
    /**
     * Static, but assigned only in the private constructor, which the locking in getInstance runs
     * once.
     */
    private static ManagedExecutor executor;
    public static ExecutorCenter getInstance() {
        if (instance == null) {
            synchronized (ExecutorCenter.class) {
                if (instance == null) {
                    instance = new ExecutorCenter();
                }
            }
        }
        return instance;
    }

    private ExecutorCenter() {
        // With 4 processors, for example, the pool gets 5 core threads.
        executor = ExecutorFactory.createExecutor("self-executor", ExecutorConfig.processorCount + 1);
    }

    public static void setLogger(ExecutorLogger.Logger logger) {
        ExecutorLogger.setLogger(logger);
    }

    public void execute(final ExecutorTask task) {
        // An ExecutorTask is a Runnable, so the shared null check accepts it.
        if (rejectIfNull(task)) {
            return;
        }
        executor.execute(wrapTask(task));
    }

    private Runnable wrapTask(final ExecutorTask task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    long startTime = System.currentTimeMillis();
                    task.run();
                    long useTime = System.currentTimeMillis() - startTime;
                    if (!task.isSilent()) {
                        // The tagged message is for runs over 10000 ms and the plain one for runs
                        // over 2000 ms. A 3500 ms run logs the plain message, and a 2000 ms run
                        // logs nothing.
                        if (useTime > 10000) {
                            Logger.debug("ExecutorCenter", "[ExecutorCenter] 耗时：run = %s, useTime = %d", task.getName(), useTime);
                        } else if (useTime > 2000) {
                            Logger.debug("ExecutorCenter", "耗时：run = %s, useTime = %d", task.getName(), useTime);
                        }
                    }
                } catch (Exception e) {
                    // The task name goes into the message, so a failure can be traced to its task.
                    CoreEvents.crashIfDebug(e, "Executor(%s) Exception", new Object[]{task.getName()});
                }
            }
        };
    }

    private boolean rejectIfNull(Runnable runnable) {
        if (runnable == null) {
            Logger.info("ExecutorCenter", "runnable null!!!!");
            return true;
        }
        return false;
    }
}
