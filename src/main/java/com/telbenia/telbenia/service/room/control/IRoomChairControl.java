/*
 * Chair operations for a room: sitting, leaving, moving and binding players, muting, chair status
 * and locking, the chair queue, and clearing a chair's charm.
 */
package com.telbenia.telbenia.service.room.control;

public interface IRoomChairControl {
    void sitChair(long touid, int chairid);

    void leaveChair(long fromId, int chairId);

    void moveChair(int fromChairId, int toChairId);

    void bindChairPlayer(int chairId, long playerId);

    void muteChair(boolean isBan, long targetId);

    void setChairSpeakOnOff(boolean micOpen);

    void setChairStatus(int chair, boolean canSit);

    void optChairQueue(boolean isJoin, long queueTargetId);

    void lockOrOpenAllChair(boolean isAllLock);

    void clearChairQueue();

    void clearChairCharm(int chairid, long targetId);

    void applyChairQueue(boolean isJoin, long queueTargetId);
}
