package com.telbenia.app.im.ui.message;

import java.util.List;

import app.room.RoomMessages2.PlayerProfile;

/**
 * What GreetPresenter drives: the greet text chosen in the picker and the users to greet.
 */
public interface GreetView {
    void setGreetText(String text);

    void setData(List<PlayerProfile> users);
}
