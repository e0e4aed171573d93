/*
 * Callbacks FansPresenter uses to tell its view that fans loaded or loading failed.
 */
package com.telbenia.app.im.ui.fans;

public interface FansView {
    void showFans();

    void showLoadFailed();
}
