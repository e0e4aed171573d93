/*
 * Contract for a chair view that, on top of the emoji callbacks it inherits, accepts seat data,
 * state and mic updates, a room refresh signal and a release call.
 */
package com.talrelin.miya.module.cp.view;

import com.telbenia.app.room.home.chair.userchair.ChairEmojiCallback;

import app.room.BlindDateProto;
import app.room.RoomMessages3;

public interface CpChairCallback extends ChairEmojiCallback {
    void onRoomRefresh();

    void release();

    void setChairIndex(int i);

    void setChairInfo(RoomMessages3.ChairInfo chairInfo);

    void setChairState(int i);

    void setListener(BlindDateProto.BlindDateInfo blindDateInfo);

    void setMicState(int i, boolean enabled, boolean refresh);
}
