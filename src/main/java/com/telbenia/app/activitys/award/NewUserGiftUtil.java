package com.telbenia.app.activitys.award;

import java.util.Calendar;

/**
 * The newcomer gift days: day 0 is the day of registration.
 */
public class NewUserGiftUtil {

    /**
     * Calendar days (local time) from registration to today, registeredTime being how long ago
     * the player registered, in milliseconds (the server's timeLength, which the dialog also shows
     * as hours registered): registering yesterday evening gives 1 this morning.
     */
    public static int countDays(long registeredTime) {
        long now = System.currentTimeMillis();
        // Noon to noon, rounded, so a day of 23 or 25 hours (a clock change) still counts as one.
        return (int) Math.round((startOfDay(now) - startOfDay(now - registeredTime)) / (24.0 * 60 * 60 * 1000));
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
