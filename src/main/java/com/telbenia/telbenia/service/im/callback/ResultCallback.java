package com.telbenia.telbenia.service.im.callback;

/**
 * IM 回调
 */

public interface ResultCallback
{
    /**
     * onError gets the IM error code and description; onSuccess carries no result.
     */
    public abstract void onError(int code, String desc);

    public abstract void onSuccess();
}
