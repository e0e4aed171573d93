/*
 * A Scroller whose two startScroll overloads both use the duration field, 800 by default, and
 * ignore any duration the caller passes. setDuration changes the duration for later scrolls.
 */
package com.telbenia.app.hall.banner;

import android.content.Context;
import android.widget.Scroller;

/**
 * <p/>
 * 指定Scroller 的startScroll()的duration参数
 *
 * @see android.widget.Scroller#startScroll(int, int, int, int, int)
 */
public class FixedDurationScroller extends Scroller {

    private int duration = 800;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The parameter is shadowed by this.duration, so a caller passing 250 still gets 800
        // unless setDuration changed it.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
