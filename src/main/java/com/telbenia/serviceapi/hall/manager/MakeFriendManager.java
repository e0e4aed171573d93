package com.telbenia.serviceapi.hall.manager;

/**
 * 获取用户交友管理<br/>
 */
public interface MakeFriendManager {
    /**
     * 查询玩家所在房间（回复以 HallEvents.TimeEvent 发出）
     */
    void queryRoomId(long playerId, long toId, long roomId);

}
