/*
 * Base for a link that TaskQueue sends tasks over. Subclasses report connection and long-link
 * state, connect on demand, send or discard queued tasks, and notify the listeners kept in a plain
 * list.
 */
package com.dalvenix.core.connect;

import java.util.ArrayList;
import java.util.List;

public abstract class Transport {

	protected List<TransportListener> listeners = new ArrayList<>();

	public void addListener(TransportListener listener) {
		listeners.add(listener);
	}

	public void removeListener(TransportListener listener) {
		listeners.remove(listener);
	}

	/**
	 * 当前使用的长连接服务状态
	 */
	public interface TransportListener {

		void onConnected(boolean isConnect);

		void onLongLinkStatus(int status);

		void onStatus(int status);
	}

	public abstract boolean isConnected();

	public abstract void discard(final QueuedTask task);

	public abstract boolean connect();

	public abstract void send(final QueuedTask task);

	public abstract int getStatus();

	public abstract int getState();
	
}
