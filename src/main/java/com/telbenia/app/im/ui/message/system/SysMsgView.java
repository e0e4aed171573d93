/*
 * Callbacks SysMsgPresenter uses to build the list, redraw it and report a received gift.
 */
package com.telbenia.app.im.ui.message.system;

public interface SysMsgView {
    void refreshList();

    void onReceiveSuccess(String msg);

    void initRecyclerView();
}
