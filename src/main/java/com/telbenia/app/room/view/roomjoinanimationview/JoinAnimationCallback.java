/*
 * View side of the join animation: shows the entry effect for one player.
 */
package com.telbenia.app.room.view.roomjoinanimationview;

import app.room.RoomMessages3;

public interface JoinAnimationCallback {
    void showJoinAnimation(RoomMessages3.PlayerInfo3 playerInfo3);
}
