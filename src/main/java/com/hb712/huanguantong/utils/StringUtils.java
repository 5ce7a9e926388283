/*
 * String and date helpers: an empty check, a day distance, a comparison of two times and a shifted
 * current time, all using Locale.CHINA and the device time zone.
 */
package com.hb712.huanguantong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static boolean isEmpty(String str) {
        // Strings of only whitespace count as non-empty.
        return str == null || str.length() == 0;
    }

    /**
     * 两个日期之间相隔的天数（只看日期，不看时分秒），endDate 在前时为负数
     */
    public static int getGapCount(Date startDate, Date endDate) {
        // Both times are cut to midnight first, so 23:00 on one day to 01:00 the next gives 1.
        long start = dayStart(startDate);
        long end = dayStart(endDate);
        // Rounding absorbs 23- or 25-hour days at daylight-saving changes, which a plain cast
        // would truncate to one day too few.
        return (int) Math.round((end - start) / (24d * 60 * 60 * 1000));
    }

    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 比较两个 "yyyy-MM-dd HH:mm" 时间：1 结束早于开始，2 相同，3 结束晚于开始；无法解析时为 0
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            if (end.getTime() < start.getTime()) {
                return 1;
            } else if (end.getTime() == start.getTime()) {
                return 2;
            }
            return 3;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 当前时间前后 minute 分钟，按 pattern 格式化，例如 time1(-60, "yyyy-MM-dd HH:mm") 为一小时前
     */
    public static String time1(int minute, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // A negative count goes back in time, and day or month boundaries roll over.
        calendar.add(Calendar.MINUTE, minute);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
