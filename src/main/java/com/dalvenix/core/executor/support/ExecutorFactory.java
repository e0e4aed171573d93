/*
 * Builds a ManagedExecutor by wrapping a ScheduledThreadPoolExecutor. Its threads are named from
 * the given name, a pool number and a thread counter, and its afterExecute hook passes each
 * finished task's throwable to the logger.
 */
package com.dalvenix.core.executor.support;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorFactory {

    public static ManagedExecutor createExecutor(String name, int corePoolSize) {
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(corePoolSize, new NamedThreadFactory(name)) {
            @Override
            protected void afterExecute(Runnable r, Throwable t) {
                super.afterExecute(r, t);
                // Runs after every task, once the superclass hook has finished.
                com.dalvenix.core.log.Logger.logThrowable("Executor", t);
            }
        };
        return new ScheduledExecutorWrapper(scheduledThreadPoolExecutor);
    }

    private static class NamedThreadFactory implements ThreadFactory {

        /**
         * Shared by all factories, so each new pool gets the next number: the first
         * "self-executor" pool uses the prefix "self-executor1-thread-", and a second uses
         * "self-executor2-thread-".
         */
        private static final AtomicInteger poolSequence = new AtomicInteger(1);

        private final AtomicInteger threadNumber = new AtomicInteger(1);

        private final String namePrefix;

        NamedThreadFactory(String prefix) {
            namePrefix = prefix +
                    poolSequence.getAndIncrement() +
                    "-thread-";
        }

        public Thread newThread(Runnable r) {
            // Numbers start at 1 for each pool, giving names such as "self-executor1-thread-1".
            Thread t = new Thread(r, namePrefix + threadNumber.getAndIncrement());
            return t;
        }
    }
}
