/*
 * Routes network tasks from callers to a transport through three holding places: a priority send
 * queue drained by a sender thread, a cache for tasks that arrive before the link is ready, and a
 * map of tasks awaiting replies. start must be called before add; it registers this queue as a
 * listener of the given Transport. When the transport reports a connection, or long-link status 1,
 * cached tasks move to the send queue; on a disconnect or any other status, waiting tasks are
 * cleared. needMonitor returns false, so no timeout monitor runs and the sender gets no waiting
 * map.
 */
package com.dalvenix.core.connect;

import android.os.SystemClock;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DontProguardClass;
import com.dalvenix.core.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

@DontProguardClass
class TaskQueue implements Transport.TransportListener {
	private final PriorityBlockingQueue<QueuedTask> mSendQueue = new PriorityBlockingQueue<>();

	private final Map<Integer, QueuedTask> mWaiting = new HashMap<>();

	private final Queue<QueuedTask> mCache = new PriorityBlockingQueue<>();
	

	private SenderThread mSender;

	private ConfigThread mDispatcher;
	
	private MonitorThread mMonitor;

	private Transport mTransmit;
	

	/**
	 * The sequence generator
	 */
	private AtomicInteger mSequenceGenerator = new AtomicInteger(DEFAULT_SEQ);

	/**
	 * Starting value of the sequence counter; because incrementAndGet is used, the first task's
	 * sequence is 1001.
	 */
	private static final int DEFAULT_SEQ = 1000;

	/**
	 * Set by start and cleared by stop; add throws while it is false.
	 */
	private boolean mInit = false;
	
	private TaskQueue() {
	}

	private int getSequence() {
		return mSequenceGenerator.incrementAndGet();
	}
	
	private static volatile TaskQueue INSTANCE;
	
	/**
	 * Double-checked creation; INSTANCE is volatile, so other threads see a fully constructed
	 * queue.
	 */
	public static TaskQueue instance() {
		if (null == INSTANCE) {
			synchronized (TaskQueue.class) {
				if (null == INSTANCE) {
					INSTANCE = new TaskQueue();
				}
			}
		}
		return INSTANCE;
	}
	
	public void add(final NetTask d) {
		
		Logger.verbose(this, "add task:%s", d.toString());

		if (!mInit)
			throw new RuntimeException("you should call start() first!");

		if (d.isCanceled()) {
			Logger.info("TaskQueue", "task is cancel , drop it");
			return;
		}

		// Every add, including a retry re-add, assigns a new sequence number.
		d.setSequence(getSequence());

		if (needMonitor()) {
			mMonitor.scheduleTimeoutCheck(d.getRetryPolicy().getTimeout());
		}

		// A new wrapper is created on each add, and its createdAt is the elapsed time that timeout
		// checks measure from.
		QueuedTask task = new QueuedTask(d);
		task.createdAt = SystemClock.elapsedRealtime();

		// state 1 means the long link is ready
		if (mTransmit.isConnected() && (task.getTask().isShortLink() || mTransmit.getState() == 1)){
			mSendQueue.put(task);
		} else {
			// The link is not ready. If the device has a network, the task waits in the cache and
			// a connection attempt starts; otherwise the task fails at once.
			if (NetworkUtils.isNetworkConnected(BaseApp.getContext())) {
				// add cache
				synchronized (mCache) {
					mCache.add(task);
				}
				mTransmit.connect();
			} else {
				d.fail(new RuntimeException("network error"));
			}
		}
	}
	
	/**
	 * Searches the cache, then the send queue, then the waiting tasks, and stops at the first task
	 * that isSameTask matches. Only a cached task is also discarded from the transport. Returns
	 * false when none of the three holds the task.
	 */
	public boolean cancel(NetTask d) {
		
		synchronized (mCache) {
			for (QueuedTask task : mCache) {
				if (task.getTask().isSameTask(d)) {
					mTransmit.discard(task);
					task.getTask().cancel();
					mCache.remove(task);
					return true;
				}
			}
		}
		
		synchronized (mSendQueue) {
			for (QueuedTask task : mSendQueue) {
				if (task.getTask().isSameTask(d)) {
					task.getTask().cancel();
					mSendQueue.remove(task);
					return true;
				}
			}
		}

		if (null != mWaiting) {
			synchronized (mWaiting) {
				for (QueuedTask task : mWaiting.values()) {
					if (task.getTask().isSameTask(d)) {
						task.getTask().cancel();
						mWaiting.values().remove(task);

						return true;
					}
				}
			}
		}

		return false;
	}
	
	/**
	 * Calling stop first lets start run again: the old threads quit and all held tasks are cleared
	 * before the new transport is wired in.
	 */
	public void start(Transport transmit) {
		stop();
		mTransmit = transmit;
		mTransmit.addListener(this);
		mSender = new SenderThread(mSendQueue, needMonitor() ? mWaiting : null, new SenderThread.SendCallback() {
		}, mTransmit);
		mSender.start();

		if (needMonitor()) {
			mMonitor = new MonitorThread(this, mWaiting, mCache);
			mMonitor.start();
		}

		mInit = true;
	}
	
	/**
	 * Cached and queued tasks are dropped without a callback, while waiting long-link tasks are
	 * failed. mTransmit is kept but no longer notifies this queue.
	 */
	public void stop() {
		if (mSender != null)
			mSender.quit();

		if (mDispatcher != null)
			mDispatcher.quit();

		if (mMonitor != null && needMonitor())
			mMonitor.quit();

		mSendQueue.clear();

		synchronized (mCache) {
			mCache.clear();
		}
		
		clearWaittigTask("Task Queue Stop Called");
		
		if (mTransmit != null) {
			mTransmit.removeListener(this);
		}

		mInit = false;
	}

	// Transmit的listener部分
	// ////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onConnected(boolean isConnected) {
		if (isConnected) {
			moveTask();
		} else {
			clearWaittigTask("lost service connect");
		}
	}

	@Override
	public void onLongLinkStatus(int status) {
		Logger.debug("TaskQueue",
				"ProxyTransmitModule status change ! status code = %d",
				status);

		if (status != 1) {
			clearWaittigTask(String
					.format(Locale.CHINA,
							"ProxyTransmitModule status error, status = %d",
							mTransmit.getStatus()));
		}

		if (status == 1) {
			moveTask();
		}
	}

	@Override
	public void onStatus(int i) {
	}

	/**
	 * Fails each waiting long-link task with a VolleyError carrying the reason, then empties the
	 * map, so short-link tasks are removed without being failed.
	 */
	private void clearWaittigTask(String reason) {
		if (reason == null) {
			reason = "";
		}
		if (null != mWaiting) {
			synchronized (mWaiting) {
				for (QueuedTask task : mWaiting.values()) {
					if (!task.getTask().isShortLink()) {
						task.getTask().fail(new com.android.volley.VolleyError(reason));

						Logger.debug("TaskQueue",
								"task has been removed , reason : %s , requestId : %d",
								reason, task.getTask().getRequestId());
					}
				}
				mWaiting.clear();
			}
		}
	}

	private void moveTask() {
		List<QueuedTask> temp = new ArrayList<>();
		int size;

		// The cache is drained under its lock into a local list, and the tasks go into the send
		// queue only after the lock is released; size counts the tasks before draining.
		synchronized (mCache) {
			size = mCache.size();
			while (mCache.size() > 0) {
				QueuedTask task = mCache.poll();
				if (task != null) {
					temp.add(task);
				}
			}
		}

		for (QueuedTask task : temp) {
			mSendQueue.put(task);
		}

		Logger.debug("TaskQueue",
				"ProxyTransmitModule is ready ! %d Cache Task has been moved to sendQueue",
				size);
	}

	private boolean needMonitor() {
		return false;
	}
}
