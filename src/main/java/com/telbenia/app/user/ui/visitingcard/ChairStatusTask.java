/*
 * Wraps the set-chair-status speak call: the second status goes to the parent call, and the first
 * is kept in the chairStatus field.
 */
package com.telbenia.app.user.ui.visitingcard;

import app.room.RoomMessages3;

import com.telbenia.rpc.RoomCall;

final class ChairStatusTask extends RoomCall.SetChairStatusSpeakCall {
    final RoomMessages3.ChairStatus chairStatus;

    ChairStatusTask(RoomMessages3.ChairStatus chairStatus2, RoomMessages3.ChairStatus chairStatus3) {
        super(chairStatus3);
        this.chairStatus = chairStatus2;
    }
}
