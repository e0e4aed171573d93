package com.telbenia.app.im.ui.message;

import com.telbenia.telbenia.service.im.bean.Conversation;

import java.util.List;

import app.room.RoomMessages2.PlayerProfile;

/**
 * The conversation list (MessageFragment) as MessagePresenter drives it.
 */
public interface MessageListView {
    void setConversations(List<Conversation> conversations);

    void loadConversations();

    void loadData();

    void refresh();

    void showGreetView();

    void hideGreetView();

    void setGreetUsers(List<PlayerProfile> users);

    /** Hides the row of this peer (e.g. a friend that was renamed until the list reloads). */
    void hideConversation(long targetId);

    void showConversation(long targetId);
}
