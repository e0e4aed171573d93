/*
 * Requests player info with a first-recharge flag, and requests first-recharge tips.
 */
package com.telbenia.telbenia.service.room.control;

public interface RoomPropInfoModule {
    void requestPlayerInfo(boolean isFirstRecharge);

    void requestFirstRechargeTips();
}
