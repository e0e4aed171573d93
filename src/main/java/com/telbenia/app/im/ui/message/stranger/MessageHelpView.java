/*
 * Callbacks the presenter uses to push a conversation list or request a redraw.
 */
package com.telbenia.app.im.ui.message.stranger;

import com.telbenia.telbenia.service.im.bean.NomalConversation;

import java.util.List;

public interface MessageHelpView {
    void notifyDataChanged();

    void showConversations(List<NomalConversation> list);
}
