/*
 * Wraps one NetworkParams request as a task the queue can order, retry and answer. The constructor
 * copies the request's timeout, retry count and backoff multiplier into a DefaultRetryPolicy.
 * comparePriority sorts tasks by request priority, then by the sequence set through setSequence.
 * Results go back through the ResponseCallback: setResponse wraps raw bytes in a PushWrapper, and
 * fail turns any error into a CoreException before calling onError.
 */
package com.dalvenix.core.connect;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.ResponseCallback;
import com.dalvenix.core.net.request.NetworkParams;
import com.dalvenix.core.net.request.PushWrapper;

public class NetworkTask implements NetTask {
    protected final NetworkParams request;
    protected final ResponseCallback<PushWrapper> delivery;

    /**
     * Holds the sequence given by setSequence; getRequestId returns this same value, so it is both
     * the request id and the FIFO tiebreaker.
     */
    private int priority = 0;
    /**
     * volatile, so a cancel made on one thread is seen by isCanceled on another.
     */
    private volatile boolean canceled = false;
    private RetryPolicy retryPolicy = new DefaultRetryPolicy();

    @Override
    public int compareTo(NetTask task) {
        return comparePriority(task);
    }

    public NetworkTask(NetworkParams request, ResponseCallback<PushWrapper> callback) {
        Logger.verbose(this, "newTask %s", callback);
        this.request = request;
        this.delivery = callback;

        // 处理网络请求参数
        configure();
    }

    public NetworkTask(NetworkParams request) {
        this(request, null);
    }

    /**
     * Must run after request is assigned, because it reads the retry settings from it; the
     * constructor calls it as its last step.
     */
    void configure() {
        // 从请求参数读取重试策略
        retryPolicy.setTimeout(this.request.getTimeout());
        retryPolicy.setRetries(this.request.getMaxRetryTimes());
        retryPolicy.setTimeoutStep(this.request.getBackoffMultiplier());
    }

    @Override
    public void setResponse(byte[] response) {
        final ResponseCallback<PushWrapper> delivery = this.delivery;
        try {
            // If onSuccess throws a CoreException, fail passes that same exception to the
            // callback's onError.
            delivery.onSuccess(new PushWrapper(new com.android.volley.NetworkResponse(response)));
        } catch (CoreException e) {
            fail(e);
        }
    }

    @Override
    public void fail(Exception exception) {
        CoreException error;
        if (exception instanceof CoreException) {
            error = (CoreException) exception;
        } else {
            // A CoreException passes through unchanged; any other exception keeps only its message
            // and gets error code -1, and a null exception becomes "Network Error" with code -1.
            error = new CoreException(exception == null ? "Network Error" : exception.getMessage());
            error.setErrorCode(-1);
        }
        deliverError(error);
    }

    private void deliverError(final CoreException coreException) {
        delivery.onError(coreException);
    }

    @Override
    public void setSequence(int sequence) {
        this.priority = sequence;
    }

    @Override
    public int getRequestId() {
        return this.priority;
    }

    @Override
    public boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return this.retryPolicy;
    }

    /**
     * Uses Volley Priority ordinals: this HIGH (2) against NORMAL (1) gives 1 - 2 = -1, so this
     * task sorts first; equal priorities with sequences 5 and 8 give 5 - 8 = -3. A task that is
     * not a NetworkTask compares as 0.
     */
    public int comparePriority(NetTask task) {
        com.android.volley.Request.Priority left = this.request.getPriority();
        if (task instanceof NetworkTask) {
            com.android.volley.Request.Priority right = ((NetworkTask) task).request.getPriority();

            // High-priority requests are "lesser" so they are sorted to the front.
            // Equal priorities are sorted by sequence number to provide FIFO ordering.
            return left == right ? this.getRequestId() - task.getRequestId() : right.ordinal() - left.ordinal();
        }

        return 0;
    }

    @Override
    public boolean isSameTask(NetTask task) {
        if (task == null || !(task instanceof NetworkTask)) {
            return false;
        } else {
            // Sameness depends only on NetworkParams.equals, so a new NetworkTask built from an
            // equal request matches a queued one.
            return this.request.equals(((NetworkTask) task).request);
        }
    }

    @Override
    public void cancel() {
        // Cancelling sets the flag and calls onFinish; onError is not called.
        this.canceled = true;
        this.delivery.onFinish();
    }

    @Override
    public byte[] getBody() throws Exception {
        return null;
    }

    @Override
    public NetworkParams getRequest() {
        return this.request;
    }

    @Override
    public boolean isShortLink() {
        return true;
    }
}
