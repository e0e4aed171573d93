/*
 * Contract through which the gate presenter shows or hides the gate, passing its isGateOpen
 * result.
 */
package com.telbenia.app.room.home.pattern.gate;

/**
 * <p>房间门view。</p>
 *
 */
public interface RoomGateView {
    void showGate(boolean show);
}
