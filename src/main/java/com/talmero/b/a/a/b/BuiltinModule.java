package com.talmero.b.a.a.b;

import com.talmero.b.BridgeListener;
import com.talmero.b.a.a.JsModule;

/**
 * The module every bridge knows: a page's "ready" reaches the listener's onReady, anything else
 * its onMessage.
 */
public class BuiltinModule extends JsModule {

	@Override
	public void handle(String params, String module) {
		BridgeListener listener = listenerRef == null ? null : listenerRef.get();
		if (listener == null) return;
		if ("ready".equals(params)) {
			listener.onReady();
		} else {
			listener.onMessage(params);
		}
	}
}
