/*
 * Mutable timeout, remaining retries and per-retry timeout increment, which the timeout monitor
 * reads and updates in place.
 */
package com.dalvenix.core.connect;

public interface RetryPolicy {
	public int getTimeout();

	public void setTimeout(int timeout);

	public int getRetries();

	public void setRetries(int retries);

	public int getTimeoutStep();

	public void setTimeoutStep(int step);
}
