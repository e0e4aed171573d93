/*
 * Declares the calls TalkPresenter makes on the chat view, implemented by RoomTalkView: adding,
 * appending and loading messages, clearing the list, showing dialogs, and opening settings screens
 * and URLs.
 */
package com.telbenia.app.room.home.talk;

import com.telbenia.telbenia.service.room.bean.TalkMessage;

import java.util.List;

public interface TalkView {
    void addMessage(TalkMessage msg);

    void openGreetSettings(String text);

    void appendMessages(List<TalkMessage> messages);

    void onEnterRoomSuccess();

    void showTaillightDialog(String imageUrl);

    void loadHistory(List<TalkMessage> list);

    void showGoldVoiceDialog();

    void openUrl(String url);

    void onRoomSettingChanged();

    void showPanel();

    void hidePanel();

    void setTalkViewVisibility(boolean visibility);
}
