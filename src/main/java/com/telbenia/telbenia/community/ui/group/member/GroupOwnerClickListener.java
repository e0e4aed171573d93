/*
 * A click listener holding a group's info; each click posts an EnterRoomKit.EnterOptions for the
 * group owner's playerId, with its flag set to true, through CoreEvents.
 */
package com.telbenia.telbenia.community.ui.group.member;

import android.view.View;

import app.trends.FeedMessages;

import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalvenix.core.CoreEvents;

final class GroupOwnerClickListener implements View.OnClickListener {
    final FeedMessages.GroupInfo3 groupInfo;

    @Override
    public final void onClick(View it) {
        CoreEvents.post(new EnterRoomKit.EnterOptions(groupInfo.ownerInfo.playerId, true));
    }

    GroupOwnerClickListener(FeedMessages.GroupInfo3 groupInfo) {
        this.groupInfo = groupInfo;
    }
}
