/*
 * Contract for a dialog given a game settlement, a seat position and a close-click callback.
 */
package com.talrelin.miya.game.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.room.GameRoomProto.GameSettlement;

public interface GameDialogView {
    void setRoomCallback(GameSettlement callback);
    void setPosition(int position);
    void setOnCloseClick(Function0<Unit> click);
}
