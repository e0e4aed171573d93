/*
 * Gives bridge modules, which hold it weakly, a readiness signal and a hook for string messages.
 */
package com.talmero.b;

public interface BridgeListener {
	void onReady();

	void onMessage(String data);
}
