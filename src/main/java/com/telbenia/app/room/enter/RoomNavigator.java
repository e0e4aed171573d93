package com.telbenia.app.room.enter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvenix.core.ui.widget.BaseViewStub;

/**
 * Navigation contract for entering, jumping between and leaving rooms. It also hands out the PK
 * service.
 */
public interface RoomNavigator {

    /**
     * @param playerId 用户ID
     */
    void enterUserRoom(long playerId);

    /**
     * @param roomId the room I want to enter
     */
    void enterRoom(long roomId);

    void enterRoom(long roomId, long playerId, String name);

    void jumpRoom(long roomId);

    /**
     * 离开房间
     */
    void leaveRoom();

    /**
     * Full hall-room entry. The shorter overload takes only the id, player, name and source.
     */
    void enterHallRoom(long mRoomId, long playerId, String name, String icon, int mode, String from, String required, String owner, int seatCount, int source);

    void enterHallRoom(long mRoomId, long playerId, String name, int source);

    /**
     * A hall card's entry: the entry source, where it was opened from, the hall's context, the
     * room's name and cover, the module's extra type and the room's mode.
     */
    void enterHallRoom(long roomId, long ownerId, String ownerName, int source, int from, String hallParam, String roomName, String cover, int extraType, int mode);

    void enterGreetRoom(long mRoomId, long playerId, String name, String icon, int mode, String from);


    void enterGreetRoom(long mRoomId, long playerId, String name, int source);

    /**
     * 进入我的房间
     */
    void enterMyRoom();

    void enterRoom(long id, boolean autoEnter, Bundle extras, int type);

    View createCakeDialog(Context activity, BaseViewStub baseViewStub);

    PkPluginService getPkPluginService();
}
