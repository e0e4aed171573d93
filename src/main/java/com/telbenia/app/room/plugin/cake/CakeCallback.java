/*
 * Declares callbacks for showing and hiding a panel and for reporting that a cake has expired.
 */
package com.telbenia.app.room.plugin.cake;

/**
 * 蛋糕雨view回调。
 */
public interface CakeCallback {
    public void showPanel();
    public void hidePanel();
    public void onCakeExpired();
}
