/*
 * Date helpers that turn the current time, or a given day, into fixed-format strings.
 */
package com.hb712.huanguantong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 今天前后 day 天的此刻，格式 yyyy-MM-dd HH:mm:ss，例如 getThatDay(-30)
     */
    public static String getThatDay(int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over months and years, so -1 on the first of a month gives the last
        // day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 前一天：传入以 yyyy-MM-dd 开头的日期，返回 "yyyy-MM-dd 00:00"（与日期选择器的格式一致）
     */
    public static String getLastDay(String day) {
        return addDay(day, -1);
    }

    /**
     * 后一天，格式同 getLastDay
     */
    public static String getNextDay(String day) {
        return addDay(day, 1);
    }

    private static String addDay(String day, int amount) {
        Calendar calendar = Calendar.getInstance();
        try {
            // parse reads only the leading yyyy-MM-dd and ignores anything after it, so a value
            // with a time part still works.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day));
        } catch (ParseException e) {
            // Input that cannot be parsed falls back to today before the shift.
            calendar.setTime(new Date());
        }
        calendar.add(Calendar.DAY_OF_MONTH, amount);
        // The 00:00 is literal text, since digits and colons are not pattern letters.
        return new SimpleDateFormat("yyyy-MM-dd 00:00", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * ISO 8601 时间，例如 2020-06-15T08:30:00.000+08:00（视频回放的开始、结束时间）
     */
    public static String calendarToyyyy_MM_dd_T_HH_mm_SSSZ(Calendar calendar) {
        // XXX prints the zone offset with a colon, like +08:00.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.CHINA).format(calendar.getTime());
    }
}
