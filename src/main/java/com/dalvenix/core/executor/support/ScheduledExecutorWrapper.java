/*
 * Adapts a ScheduledExecutorService to ManagedExecutor by forwarding execute to it. The
 * constructor throws on null, so every instance has a delegate.
 */
package com.dalvenix.core.executor.support;

import java.util.concurrent.ScheduledExecutorService;

public class ScheduledExecutorWrapper implements ManagedExecutor {
    private ScheduledExecutorService delegate;

    public ScheduledExecutorWrapper(ScheduledExecutorService threadPoolExecutor) {
        if (threadPoolExecutor == null) {
            throw new NullPointerException("ScheduledThreadPoolExecutor may not be null");
        }
        this.delegate = threadPoolExecutor;
    }

    @Override
    public void execute(Runnable task) {
        // Runs the task without delay; the delegate's scheduling methods are not exposed through
        // this type.
        delegate.execute(task);
    }
}
