/*
 * View contract that the cake rain presenter drives: progress value, reward list, drop countdowns,
 * open state and hiding the panel.
 */
package com.telbenia.app.room.plugin.cake;

import app.room.RocketMessages;

import java.io.IOException;

public interface CakeRainView {
    /**
     * Receives energy times 10 divided by the level maximum, truncated.
     */
    public void setProgress(int action) throws IOException;

    public void showRocketList(RocketMessages.GiftItem[] rewards);

    public void showRocketDrop(RocketMessages.RocketCountdown event);

    /**
     * 开关状态。
     * @param open
     */
    void setIsOpen(boolean open);

    void hidePanel();
}
