/*
 * Keeps one process-wide integer mode, starting at 0, reached through getInstance().
 */
package com.telbenia.telbenia.service.im.d;

public class AppState {
    private volatile static AppState instance = null;
    private int mode = 0;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Double-checked locking: volatile publishes the instance, and the inner null check stops
     * racing threads each creating one.
     */
    public static AppState getInstance() {
        if (instance == null) {
            synchronized (AppState.class) {
                if (instance == null) {
                    instance = new AppState();
                }
            }
        }
        return instance;
    }
}
