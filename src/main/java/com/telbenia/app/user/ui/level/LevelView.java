/*
 * LevelPresenter uses this callback to hand a level response to the screen.
 */
package com.telbenia.app.user.ui.level;

import app.room.ImageProtos;

public interface LevelView {
    void showLevel(ImageProtos.GetLevelRsp bean);
}
