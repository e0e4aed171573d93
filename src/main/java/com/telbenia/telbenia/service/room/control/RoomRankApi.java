/*
 * Queries room rank lists, rank types and online counts by type and flag.
 */
package com.telbenia.telbenia.service.room.control;

public interface RoomRankApi {
    void queryRoomRankList(int type, int rankFlag);

    void queryRankTypeList();

    void queryRoomOnlineNum(int type, int rankFlag);
}
