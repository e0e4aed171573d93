/*
 * Lets a NetTask sit in a PriorityBlockingQueue by handing comparison to the task's own compareTo,
 * so queue order follows task priority, then sequence.
 */
package com.dalvenix.core.connect;

@SuppressWarnings("rawtypes")
public class QueuedTask implements Comparable {
    private NetTask task;
    protected long createdAt = 0;
    QueuedTask(NetTask task) {
        this.task = task;
    }

    @Override
    public int compareTo(Object another) {
        return compareWith((QueuedTask) another);
    }

    public NetTask getTask() {
        return task;
    }

    public int compareWith(QueuedTask another) {
        return task.compareTo(another.getTask());
    }
}
