/*
 * Exposes the room session state, room manager and template manager, plus a call that refreshes
 * room intimate info.
 */
package com.telbenia.telbenia.service.room;

import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.room.template.TemplateManager;

public interface RoomServiceApi {
    void updateRoomIntimateInfo();

    //房间基础服务
    RoomStateProvider getRoomSession();

    //房间中控服务
    RoomBasicMgrApi getRoomBasicMgr();

    TemplateManager getRoomTemplate();
}
