/*
 * Runs a shared 40 ms frame clock on the main looper. While at least one listener is registered, a
 * handler message re-posts itself every 40 ms and calls tick on each listener. The first add
 * starts the loop, and removing the last listener stops it and clears pending messages.
 */
package com.telbenia.app.room;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvenix.core.app.BaseApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TickManager {

	private List<TickListener> listeners;
	private TickHandler handler;
	private boolean ticking;

	private TickManager() {
		listeners = new ArrayList<TickListener>();
		handler = new TickHandler(BaseApp.gMainHandle.getLooper(), this);
	}

	public static TickManager getInstance() {
		return InstanceHolder.INSTANCE;
	}

	private static class InstanceHolder {
		public static TickManager INSTANCE = new TickManager();
	}

	public void addListener(TickListener l) {
		// Duplicates are ignored, so a listener ticks once per pulse however many times it is
		// added.
		if (!listeners.contains(l)) {
			listeners.add(l);
		}

		if (!ticking) {
			ticking = true;
			// The first pulse uses what 4096 and later pulses use 4097, and the handler treats
			// both the same.
			handler.sendEmptyMessageDelayed(4096, 40);
		}
	}

	public void removeListener(TickListener l) {
		listeners.remove(l);

		if (listeners.size() == 0) {
			ticking = false;

			// Clearing all messages keeps an already queued pulse from ticking after the stop.
			handler.removeCallbacksAndMessages(null);
		}
	}

	public void dispatchTick() {
		// The list is iterated directly, so listeners must not add or remove listeners from inside
		// tick.
		for (TickListener l : listeners) {
			l.tick();
		}

		if (ticking) {
			handler.sendEmptyMessageDelayed(4097, 40);
		}
	}


	private static class TickHandler extends Handler {
		/**
		 * Holds the manager weakly and drops messages if the manager is gone.
		 */
		private WeakReference<TickManager> manager;
		TickHandler(Looper loop, TickManager m) {
			super(loop);
			manager = new WeakReference<TickManager>(m);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			TickManager m = manager.get();
			if (m == null) {
				return;
			}

			switch (msg.what) {
				case 4096 :
					m.dispatchTick();
					break;
				case 4097 :
					m.dispatchTick();
					break;
			}
		}
	}
}
