/*
 * Holds a task's timeout, its remaining retry count and its per-retry timeout increment as plain
 * mutable ints, all starting at zero. MonitorThread decrements the retries and adds the step to
 * the timeout in place on each retry.
 */
package com.dalvenix.core.connect;

public class DefaultRetryPolicy implements RetryPolicy {

	private int timeout;
	private int retries;
	private int timeoutStep;

	public DefaultRetryPolicy() {
		this.timeout = 0;
		this.retries = 0;
		this.timeoutStep = 0;
	}

	@Override
	public int getTimeout() {
		return timeout;
	}

	@Override
	public int getRetries() {
		return retries;
	}

	@Override
	public int getTimeoutStep() {
		return timeoutStep;
	}

	@Override
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	@Override
	public void setRetries(int retries) {
		this.retries = retries;
	}

	@Override
	public void setTimeoutStep(int step) {
		this.timeoutStep = step;
	}

}
