package com.telbenia.app.utils;

import android.app.Activity;
import android.view.View;

import com.telbenia.app.R;
import com.dalvenix.core.CoreEvents;
import com.telbenia.telbenia.service.im.c.MessageWrappers;

/**
 * 处理房间页面的逻辑帮助类
 */

public class RoomActivityUtil {

    public static void setRoomBackground(Activity activity, View rootView) {
        // The match is on the simple class name only, so a subclass with another name is not
        // matched, while any class named RoomActivity is.
        if (activity.getClass().getSimpleName().equals("RoomActivity")) {
            rootView.setBackgroundResource(R.drawable.im_dialog_bg);
        }
    }

    public static void handleBackPressed(Activity activity) {
        if (activity.getClass().getSimpleName().equals("RoomActivity")) {
            // Inside a room, back is posted as an event for the IM panel to pop its child screen.
            CoreEvents.post(new MessageWrappers.PopChildFragmentEvent());
        } else {
            activity.onBackPressed();
        }
    }
}
