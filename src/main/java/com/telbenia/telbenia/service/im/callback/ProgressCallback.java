/*
 * Reports progress as a number, or as a position with detail text.
 */
package com.telbenia.telbenia.service.im.callback;

public interface ProgressCallback
{
    public abstract void onProgress(int progress);
    void onProgressDetail(int current, String detail);
}
