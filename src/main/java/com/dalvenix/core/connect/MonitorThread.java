/*
 * Runs a looper thread that, after each scheduled delay, sweeps TaskQueue's waiting map and cache
 * for tasks past their deadline. A task expires when its creation time plus its retry policy's
 * current timeout is earlier than now. An expired task with retries left gets one fewer retry and
 * a longer timeout and is handed back to TaskQueue.add; any other expired task fails with a
 * timeout error. Canceled tasks are dropped from both collections without a callback.
 */
package com.dalvenix.core.connect;

import android.os.Handler;
import android.os.SystemClock;

import com.dalvenix.core.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;

class MonitorThread extends WorkerThread {

	private final Map<Integer, QueuedTask> waitingTasks;

	private final Queue<QueuedTask> cacheTasks;

	private final TaskQueue taskQueue;

	public MonitorThread(TaskQueue taskQueue, Map<Integer, QueuedTask> waitingTasks, Queue<QueuedTask> cacheTasks) {
		super("monitor");
		this.taskQueue = taskQueue;
		this.waitingTasks = waitingTasks;
		this.cacheTasks = cacheTasks;
	}

	/**
	 * Throws unless start has been called. The check runs 100 ms after the timeout, so a task
	 * added now with timeout 5000 is examined at 5100 ms, after it has expired.
	 */
	public void scheduleTimeoutCheck(long timeout) {
		if (!isStarted())
			throw new RuntimeException("call start first");

		Handler handler = getHandler();

		if (handler == null)
			return;

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Skips the sweep if quit was requested after the check was posted.
				if (!isQuitting()) {
					checkTimeouts();
				}
			}
		}, timeout + 100);
	}

	private void checkTimeouts() {
		List<QueuedTask> tasks = new ArrayList<>();
		synchronized (waitingTasks) {
			if (!waitingTasks.isEmpty()) {
				long now = SystemClock.elapsedRealtime();
				Iterator<Map.Entry<Integer, QueuedTask>> iterator = waitingTasks.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<Integer, QueuedTask> e = iterator.next();
					QueuedTask task = e.getValue();
					if (task.getTask().isCanceled()) {
						iterator.remove();
						continue;
					}

					RetryPolicy retryPolicy = task.getTask().getRetryPolicy();
					// Example: timeout 5000, retries 2, step 1000. At createdAt plus 5001 ms the
					// task gets retries 1 and timeout 6000 and is re-added. add stamps a fresh
					// createdAt, so the next deadline is 6000 ms after the re-add.
					if (retryPolicy.getTimeout() + task.createdAt < now) {
						if (retryPolicy.getRetries() > 0) {
							retryPolicy.setRetries(retryPolicy.getRetries() - 1);
							retryPolicy.setTimeout(retryPolicy.getTimeout() + retryPolicy.getTimeoutStep());
							tasks.add(task);
						} else {
							task.getTask().fail(new com.android.volley.TimeoutError());

							Logger.debug("TaskQueue",
									"task has been removed , because of timeOut , requestId : %d",
									task.getTask().getRequestId());
						}
						// A waiting task leaves the map whether it is retried or failed.
						iterator.remove();
					}
				}
			}
		}

		synchronized (cacheTasks) {
			if (!cacheTasks.isEmpty()) {
				long now = SystemClock.elapsedRealtime();
				Iterator<QueuedTask> iterator = cacheTasks.iterator();
				while (iterator.hasNext()) {
					QueuedTask task = iterator.next();
					
					if (task.getTask().isCanceled()) {
						iterator.remove();
						continue;
					}
					
					RetryPolicy retryPolicy = task.getTask()
					.getRetryPolicy();
					if (retryPolicy.getTimeout() + task.createdAt < now) {
						if (retryPolicy.getRetries() > 0) {
							retryPolicy.setRetries(retryPolicy.getRetries() - 1);
							retryPolicy.setTimeout(retryPolicy.getTimeout() + retryPolicy.getTimeoutStep());
							tasks.add(task);
							iterator.remove();
						} else {

							task.getTask().fail(new com.android.volley.TimeoutError());

							Logger.info(
									"TaskQueue",
									String.format("task has been removed from cache, because of timeOut , requestId : %d",
											task.getTask().getRequestId()));
							
							iterator.remove();
						}
					}
				}
			}

			// Re-adding happens while the cache lock is held. When this thread is given
			// TaskQueue's own cache, as TaskQueue.start does, add locks that same object, and
			// Java's reentrant monitors allow it.
			if (!tasks.isEmpty()) {
				for (QueuedTask task : tasks) {
					taskQueue.add(task.getTask());
				}
			}
		}
	}
}
