/*
 * Style hooks that a room pattern implements to set up seats, refresh, and react to a seat tap.
 */
package com.telbenia.app.room.home.style;

import com.telbenia.app.room.home.chair.userchair.UserChairPresenter;

public interface ChairPatternCallback {
    void onInitChairs(UserChairPresenter mChairViewPresent);

    void refresh();
    /**
     * 座位点击
     */
    void onChairClick(UserChairPresenter mChairViewPresent, int index);
}
