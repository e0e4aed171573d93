/*
 * Declares the contract of the room manager: room setup (ticket, mode, id, name, extras, mic
 * count, owner), lifecycle calls (init, start, stop, enter, leave, reset, onEnter, onLeave) and
 * getters for the control modules behind a room. Each getter's return type, not its name, says
 * which module type it yields. RoomService hands out its RoomServiceImpl through this type.
 */
package com.telbenia.telbenia.service.room;

import com.telbenia.telbenia.service.room.control.ChatActions;
import com.telbenia.telbenia.service.room.control.IRoomChairControl;
import com.telbenia.telbenia.service.room.control.RoomAdminInfoModule;
import com.telbenia.telbenia.service.room.control.RoomEventListener;
import com.telbenia.telbenia.service.room.control.RoomMemberInfoModule;
import com.telbenia.telbenia.service.room.control.RoomMicInfoModule;
import com.telbenia.telbenia.service.room.control.RoomOwnerModule;
import com.telbenia.telbenia.service.room.control.RoomPkInfoModule;
import com.telbenia.telbenia.service.room.control.RoomPropInfoModule;
import com.telbenia.telbenia.service.room.control.RoomRankApi;
import com.telbenia.telbenia.service.room.control.RoomSeatInfoModule;
import com.telbenia.telbenia.service.room.control.RoomSpecialInfoModule;
import com.telbenia.telbenia.service.room.control.RoomStatus;
import com.telbenia.telbenia.service.room.control.RoomThemeProvider;
import com.telbenia.telbenia.service.room.session.RoomTicket;

/**
 * 房间管理的api
 */
public interface RoomBasicMgrApi {

    void setRoomInfo(RoomTicket roomInfo);

    void setMode(int mode);

    void init();

    void start();

    void stop();

    void enterRoom();

    void setRoomId(long roomId);

    void setName(String name);

    void putExtra(String key, String v);

    void onEnter();

    void setEnabled(boolean b);

    //离开房间
    void leaveRoom();

    void reset();

    void onLeave();

    /**
     * Returns the chair control module used for seat operations.
     */
    IRoomChairControl getSeatMgr();

    void setMicCount(int count);

    void setOwnerId(long roomId);

    void setMuted(boolean muted);

    //房间礼物控制
    RoomMicInfoModule getGiftMgr();

    RoomSeatInfoModule getChatMgr();

    RoomEventListener getMemberMgr();

    ChatActions getTalkManager();

    RoomMemberInfoModule getGameMgr();

    RoomOwnerModule getThemeMgr();

    RoomRankApi getMicMgr();

    RoomPropInfoModule getPkMgr();

    RoomPkInfoModule getEffectMgr();

    /**
     * RoomService calls requestDecorateConfig on this module right after login.
     */
    RoomThemeProvider getPlayerMgr();

    RoomSpecialInfoModule getStatusMgr();

    /**
     * RoomService stores the emotion list fetched at login through this module, passing its log
     * tag as the second argument.
     */
    RoomStatus getEmotionManager();

    RoomAdminInfoModule getTaskMgr();
}
