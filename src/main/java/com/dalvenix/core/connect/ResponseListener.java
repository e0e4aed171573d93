/*
 * Callback for a raw response with a code, two byte buffers, a sequence number and headers.
 */
package com.dalvenix.core.connect;

import java.util.Map;

public interface ResponseListener {
	void onResponse(int code, byte[] buffer, int sequence, byte[] response, Map<String, String> headers);
}
