/*
 * Formats elapsed time as clock strings: formatDuration works from a count of seconds, and
 * updateChronometerFormat picks a format prefix for a Chronometer from how long it has been
 * running.
 */
package com.telbenia.app.utils;

import android.os.SystemClock;
import android.widget.Chronometer;

public class TimeFormatUtil {

    /**
     * Minutes and seconds are always shown, and hours only from 3600 seconds on, each padded to
     * two digits: 59 → "00:59", 3725 → "01:02:05". Hours never wrap, so 90000 → "25:00:00".
     */
    public static String formatDuration(long sec) {
        StringBuilder formatTime = new StringBuilder();

        long second = sec % 60;
        long minute = sec / 60;
        long hour = 0;

        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        String secondStr = second < 10 ? "0" + second : second + "";
        String minuteStr = minute < 10 ? "0" + minute : minute + "";
        String hourStr = hour < 10 ? "0" + hour : hour + "";

        if (hour != 0) {
            formatTime.append(hourStr).append(":");
        }

        formatTime.append(minuteStr).append(":")
                .append(secondStr);

        return formatTime.toString();
    }

    public static void updateChronometerFormat(Chronometer mChronometer) {
        int hour = (int) (((SystemClock.elapsedRealtime() - mChronometer.getBase())
                / 1000)
                / 60
                / 60);
        int minute = (int) (((SystemClock.elapsedRealtime() - mChronometer.getBase())
                / 1000)
                / 60) % 60;
        int second = (int) ((SystemClock.elapsedRealtime() - mChronometer.getBase())
                / 1000) % 60;
        // Under an hour, hour is 0, so the format becomes "00:%s". At exactly 59:59 it switches
        // early to "0%s", the format used for hours 1–9.
        if (hour < 1) {//00:00
            if (minute == 59 && second == 59) {
                mChronometer.setFormat("0%s");
            } else {
                mChronometer.setFormat("0" + String.valueOf(hour) + ":%s");
            }
        } else if (hour < 10) {//00:00:00
            mChronometer.setFormat("0%s");
        } else {
            mChronometer.setFormat("%s");
        }
    }
}
