// Stand-in for the Tencent IM demo's time helper (com.tencent.qcloud.timchat, not served by a registry).
package com.tencent.qcloud.timchat.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /** A message time (seconds) as a chat shows it: the time today, 昨天 and the time, else the date. */
    public static String getChatTimeStr(long timeStamp) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeStamp * 1000);
        Calendar now = Calendar.getInstance();
        Date date = then.getTime();
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return time;
            }
            if (days == 1) {
                return "昨天 " + time;
            }
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date) + " " + time;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date) + " " + time;
    }
}
