package com.dalvenix.core.util;

import android.app.Activity;

import com.dalvenix.core.CoreEvents;

/**
 * Hands the Home / recent-apps key (HomeKeyEventReceiver) on as an event with the resumed Activity.
 */
public class HomeKeyUtil {

    public static class HomeKeyEvent {
        public final Activity activity;

        public HomeKeyEvent(Activity activity) {
            this.activity = activity;
        }
    }

    public static void onHomeKey(Activity activity) {
        CoreEvents.post(new HomeKeyEvent(activity));
    }
}
