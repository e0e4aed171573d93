/*
 * Callbacks the presenter uses to redraw the list, either rebuilding it or not.
 */
package com.telbenia.app.im.ui.black;

public interface BlackView {

    void showList();

    void refreshItems();
}
