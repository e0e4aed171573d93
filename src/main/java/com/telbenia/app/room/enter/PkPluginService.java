package com.telbenia.app.room.enter;

import app.room.RoomMessages3;

/**
 * Declares what a PK pairing component offers: starting a pairing for a player and room, handling
 * room share-state messages, status and info queries, ending and resetting.
 */
public interface PkPluginService {

    /**
     * 开始配对
     */
    void startPk(long playerId, long roomId);

    /**
     * 处理消息
     */
    void handlePkMessage(RoomMessages3.RoomShareState roomShareState);

    /**
     * 是否正在配对
     */
    boolean isMatching();

    /**
     * 是否已在Pk
     */
    boolean isPkRunning();

    /**
     * 获取PK信息
     */
    RoomMessages3.RoomDetail getPkInfo();

    /**
     * 结束PK
     */
    void endPk();

    /**
     * 重置
     */
    void reset();
}
