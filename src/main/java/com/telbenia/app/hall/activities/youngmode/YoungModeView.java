/*
 * Callbacks the presenter uses to push a config or restore the panel.
 */
package com.telbenia.app.hall.activities.youngmode;

import app.room.ApiMessages;

public interface YoungModeView {
    void onYoungModeStateChanged(ApiMessages.TimeLimitConfig timeLimitConfig);

    void showPanel();
}
