// Stand-in for the Easemob chat SDK (not served): time labels for chat rows.
package com.easemob.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Two messages this close in time share one time label. */
    private static final long CLOSE_ENOUGH_MS = 30 * 1000L;

    /**
     * "HH:mm" for today, "昨天 HH:mm" for yesterday, "M月d日 HH:mm" earlier this year and
     * "yyyy年M月d日 HH:mm" before that.
     */
    public static String getTimestampString(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        String pattern;
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy年M月d日 HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) - 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "M月d日 HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < CLOSE_ENOUGH_MS;
    }
}
