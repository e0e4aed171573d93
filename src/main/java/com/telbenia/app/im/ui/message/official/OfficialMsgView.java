/*
 * Callbacks the presenter uses to build the list once and then redraw it.
 */
package com.telbenia.app.im.ui.message.official;

public interface OfficialMsgView {
    void initRecyclerView();
    void refreshList();

}
