/*
 * Keeps the list of friends currently in rooms and pushes it to an OnlineFriendView.
 * requestOnlineRoomFriends posts a query event, and the response event replaces the whole list.
 * RoomPlayer events add, update or remove a single player. After either kind of event, an attached
 * view receives friendList itself rather than a copy.
 */
package com.telbenia.app.im.ui.friend;

import app.room.RoomMessages2;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.ImBasicManager;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OnlineFriendPresenter extends BasePresenter<OnlineFriendView> {

    /**
     * Handed to the view by reference; after construction only the main-thread EventBus handlers
     * change it.
     */
    private final List<RoomMessages2.Friend> friendList = new ArrayList<>();

    public OnlineFriendPresenter() {
        refreshFriends();
    }

    /**
     * Empties the list and calls release on the sys msg manager; runs once, from the constructor.
     */
    private void refreshFriends() {
        friendList.clear();
        ImBasicManager iImBasicMgr = SC.get(ImServiceAccessor.class).getIImBasicMgr();
        iImBasicMgr.getSysMsgManager().release();
    }

    public final void requestOnlineRoomFriends() {
        CoreEvents.post(new MessageWrappers.QueryOnlineRoomFriendEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetOnlineRoomFriendRes(MessageWrappers.OnlineRoomFriendResEvent event) {
        // A null event keeps the current list but still pushes it to the view.
        if (event != null) {
            friendList.clear();
            RoomMessages2.Friend[] list = event.response.list;
            // A response array with zero friends leaves friendList empty.
            friendList.addAll(CollectionsKt.listOf((RoomMessages2.Friend[]) Arrays.copyOf(list, list.length)));
        }
        OnlineFriendView view = this.getView();
        if (view != null) {
            view.showFriends(friendList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomNotice(RoomMessages2.RoomPlayer event) {
        // A positive roomId means the player is in a room, so the entry is updated or appended.
        // Zero or less means the player left, and every entry with that id is removed.
        if (event.roomId > 0) {

            for (RoomMessages2.Friend friend : friendList) {
                if (friend.id == event.playerId) {
                    // 已在列表中，只更新房间号
                    friend.roomId = event.roomId;
                    return;
                }
            }
            // The player is not listed yet, so a Friend is built from the notice's fields and
            // appended at the end.
            RoomMessages2.Friend friend = new RoomMessages2.Friend();
            friend.id = event.playerId;
            friend.icon = event.playerIcon;
            friend.roomId = event.roomId;
            friend.roomName = event.roomName;
            friend.sex = event.sex;
            friend.name = event.playerName;
            friendList.add(friend);

        } else {
            Iterator<RoomMessages2.Friend> iter = friendList.iterator();
            while (iter.hasNext()) {
                RoomMessages2.Friend item = iter.next();
                if (item.id == event.playerId) {
                    iter.remove();
                }

            }
        }
        if (this.getView() != null) {
            OnlineFriendView view = this.getView();
            view.showFriends(friendList);
        }
    }
}
