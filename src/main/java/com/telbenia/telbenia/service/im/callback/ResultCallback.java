package com.telbenia.telbenia.service.im.callback;

/**
 * IM 回调
 */

public interface ResultCallback
{
    /**
     * onFailure gets the IM error code and description; onFinish carries no result.
     */
    public abstract void onFailure(int code, String desc);

    public abstract void onFinish();
}
