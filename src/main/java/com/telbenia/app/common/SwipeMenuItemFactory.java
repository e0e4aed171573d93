/*
 * Builds items for the RecyclerView swipe menu, each with red background, white 15-size text,
 * given width and height. createDefaultItem supplies an 80 dp width and a height that matches the
 * parent.
 */
package com.telbenia.app.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.dalsarel.KerryEnvironment;

public class SwipeMenuItemFactory {

    public static SwipeMenuItem createDefaultItem(String iconText) {
        // dp2px turns 80 dp into the width passed to createItem; MATCH_PARENT lets the item fill
        // the row's height.
        return SwipeMenuItemFactory.createItem(iconText, KerryEnvironment.dp2px(80f), ViewGroup.LayoutParams.MATCH_PARENT);

    }

    public static SwipeMenuItem createItem(String iconText, int width, int height) {
        SwipeMenuItem item = new SwipeMenuItem(KerryEnvironment.getContext());
        item.setBackground(new ColorDrawable(Color.RED));
        item.setWidth(width);
        item.setHeight(height);
        item.setText(iconText);
        item.setTextSize(15);
        item.setTextColor(Color.WHITE);
        return item;
    }


}
