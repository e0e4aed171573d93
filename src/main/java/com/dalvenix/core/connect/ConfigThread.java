/*
 * Runs a looper thread that, once started, reads the FORCE_TIME_OUT flag from the default
 * ConfigStore on that thread and publishes it in the static forceTimeout field for other threads
 * to read.
 */
package com.dalvenix.core.connect;

import android.os.Handler;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.ConfigStore;

class ConfigThread extends WorkerThread {
	protected ConfigThread() {
		super(null);
	}
	
	public static volatile boolean forceTimeout = false;

	@Override
	public synchronized void start() {
		super.start();

		// The handler exists only after super.start, which creates it on this thread's own looper.
		Handler handler = getHandler();
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					forceTimeout = ConfigStore.getDefault(BaseApp.gContext).getBoolean("FORCE_TIME_OUT", false);
				}
			});
		}
	}

	@Override
	public boolean quit() {
		return super.quit();
	}

	@Override
	public boolean quitSafely() {
		return super.quitSafely();
	}
}
