/*
 * Contract through which other code asks for push state and notice dialogs; PushManagerImpl
 * implements it, and PushService hands out an instance through PushManagerProvider.
 */
package com.telbenia.app.push.service;

import app.room.RoomMessages2.FansInfo;
import app.room.ProtoMessages.DialogContent;

public interface PushManager {
    boolean areNotificationsEnabled();

    void sendAuthOperation(int authOperationType);

    void setHallNoticeEnabled(boolean enabled);

    void showDialogNotice(DialogContent dialogContent);

    void showFollowNotice(FansInfo fansInfo);

    void showNotice(DialogContent dialogContent);

    void showTopNotice(DialogContent dialogContent);

    boolean isStarted();

    void start(int from);
}
