package com.telbenia.telbenia.service.room.control;

/**
 * Adds or updates a value for a rank type, or refreshes all ranks.
 */
public interface RoomRankApi {
    void onRankAdd(int rankType, int rankValue);

    void onRankUpdate(int rankType, int rankValue);

    void refreshRank();
}
