package com.telbenia.app.room.home.talk;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * The movement method of chat lines, so that the clickable names in them answer taps.
 */
public class TalkMovementHelper {
    public static MovementMethod getMovementMethod() {
        return LinkMovementMethod.getInstance();
    }
}
