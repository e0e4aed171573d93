package com.telbenia.app.widgets.swipemenu;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

/**
 * The menu a row of a SwipeMenuListView shows on its right when swiped left; addMenuItem adds its
 * buttons.
 */
public class SwipeMenuItem extends SwipeMenu {
    public SwipeMenuItem(SwipeMenuLayout layout) {
        super(layout);
    }
}
