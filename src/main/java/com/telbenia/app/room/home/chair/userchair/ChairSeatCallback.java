/*
 * Declares the seat notifications a view receives: clicks, seat-list updates, match events, player
 * changes, departures and room resets.
 */
package com.telbenia.app.room.home.chair.userchair;

import app.room.RoomMessages3;

public interface ChairSeatCallback {

    void onChairClick(int position);

    void onChairUpdated();

    void onChairEvent(RoomMessages3.MatchInfo confInfo);

    void onPlayerChanged(long playerId);

    void onPlayerLeft(long playerId);

    void onRoomReset();


}
