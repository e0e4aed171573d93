/*
 * Listener for seat position changes and requests to show the panel.
 */
package com.talrelin.miya.game.ui.view;

public interface GameViewListener {
    void onPositionUpdate(int position);
    void showPanel();
}
