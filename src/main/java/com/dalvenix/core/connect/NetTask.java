/*
 * Contract for a request that TaskQueue numbers, routes by short or long link, retries through its
 * RetryPolicy, cancels by isSameTask and fails with an exception.
 */
package com.dalvenix.core.connect;

import com.dalvenix.core.net.request.NetworkParams;

public interface NetTask extends Comparable<NetTask> {
	byte[] getBody() throws Exception;

	boolean isCanceled();

	void setSequence(int sequence);

	void fail(Exception error);

	RetryPolicy getRetryPolicy();

	int getRequestId();

	void cancel();

	boolean isShortLink();

	NetworkParams getRequest();

	void setResponse(byte[] response);

	boolean isSameTask(NetTask other);
}
