package com.telbenia.app.activitys.award;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

/**
 * The newcomer gift day counts calendar days: the day of registration is day 0, the next morning
 * already day 1, whatever the hour of registration.
 */
public class NewUserGiftUtilTest {

    private static long daysAgoAt(int days, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 30);
        // how long ago that was, as the server tells it
        return System.currentTimeMillis() - calendar.getTimeInMillis();
    }

    @Test
    public void daysAreCalendarDays() {
        assertEquals(0, NewUserGiftUtil.countDays(daysAgoAt(0, 0)));
        assertEquals(1, NewUserGiftUtil.countDays(daysAgoAt(1, 23)));
        assertEquals(2, NewUserGiftUtil.countDays(daysAgoAt(2, 0)));
        assertEquals(3, NewUserGiftUtil.countDays(daysAgoAt(3, 12)));
    }
}
