/*
 * Defines the calls BroadcastPresenter makes on BroadcastFragment to update the broadcast list,
 * headline card and room entry.
 */
package com.telbenia.app.hall.friend.broadcast;

import com.telbenia.serviceapi.hall.bean.GetBroadcastListBean;

import app.room.RoomMessages3;

import java.util.List;

public interface BroadcastView {
    void hideHeadline();

    void enterRoom2(long roomId);

    void showBroadcastList(GetBroadcastListBean bean);

    void showHeadline(RoomMessages3.HeadlineNotice headline);

    void removeBroadcasts(List<String> removeList);
}
