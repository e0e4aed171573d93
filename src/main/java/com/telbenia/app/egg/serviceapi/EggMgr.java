/*
 * Declares the start, hit, showResult and end operations; hit takes an int.
 */
package com.telbenia.app.egg.serviceapi;

import app.room.RoomMessages;

public interface EggMgr {
    void end();

    void showResult(RoomMessages.AwardList result, int count);

    void hit(int hammer);

    void start();
}
