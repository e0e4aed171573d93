/*
 * ViewPager that refuses touch handling while the room pattern in the room session is 81 and the
 * second page, index 1, is showing. The check runs on every touch, so it follows pattern and page
 * changes without keeping state of its own. The scroll and current-item overrides only pass
 * through to ViewPager.
 */
package com.telbenia.app.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.dalvenix.core.service.ServiceHelper;

public class RoomHomeViewPager extends ViewPager {


    public RoomHomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomHomeViewPager(Context context) {
        super(context);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    private boolean isInteractionLocked() {
        //房间类型为81且位于第2页时，禁止滑动和点击事件
        int currentItem = getCurrentItem();
        // The pattern is checked first; on any other pattern the current page does not matter.
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomPattern() !=
                81) {
            return false;
        }
        return currentItem == 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isInteractionLocked()) {
            // Returning false means the pager does not consume the touch, so it cannot be swiped
            // away from this page.
            return false;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isInteractionLocked()) {
            // Not intercepting leaves the events to the child views of the page.
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
