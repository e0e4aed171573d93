package com.dorratro.tt.cocoslib;

/**
 * Hands a task from the engine to the app's main thread, after a delay in milliseconds.
 */
public interface IPostToMainDelegate {
    void postToMain(Runnable runnable, long delayMillis);
}
