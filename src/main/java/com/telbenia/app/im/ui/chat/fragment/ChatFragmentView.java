/*
 * Callbacks through which ChatFragmentPresenter renders a chat: history, single messages, the
 * peer's profile, photos, labels, room and online status, follow changes and send errors.
 */
package com.telbenia.app.im.ui.chat.fragment;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.app.me.bean.ImageBean;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import app.room.RoomMessages2;

import java.util.List;

public interface ChatFragmentView {
    void showDraft(TIMMessageDraft draft);

    void showFriendInfo(FriendBean friendInfo);

    /**
     * The presenter passes null to ask for a refresh without a specific message.
     */
    void showMessage(TIMMessage timMessage);

    /**
     * count is the number of messages the presenter kept, which may be less than the list size.
     */
    void showHistoryMessages(List<TMessage> timMessages, int count);

    void onNameChanged();

    void showRoomLoading();

    void showPlayerRoom(long roomId, long playerId, String nickName, int status);

    void showUserInfo(UserInfo userInfo);

    void showMasterPhotos(List<ImageBean> images);

    void showLabel(RoomMessages2.IdTypeList idTypeList);

    void onFollowed();

    void onUnfollowed();

    void showRoomId(long roomId);

    void showRoomEnd();

    void showPlayId(long playId);

    void showOnlineStatus(boolean isOnline);

    void showSendError(int i, String s, TIMMessage timMessage);

    void showLoading();

    void hideLoading();

    void showNetworkError();

    void showEmptyHistory();

    void onChairChanged();
}
