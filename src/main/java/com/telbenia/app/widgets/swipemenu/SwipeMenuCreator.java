package com.telbenia.app.widgets.swipemenu;

/**
 * Fills the swipe menu of each row of a SwipeMenuListView.
 */
public interface SwipeMenuCreator {
    void createMenu(SwipeMenuItem menu);
}
