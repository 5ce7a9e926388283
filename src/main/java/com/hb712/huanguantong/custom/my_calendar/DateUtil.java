/*
 * Converts dates for the calendar picker: it formats a Date, parses a string with a pattern, and
 * rewrites loosely written year-month-day strings into one Chinese form. Each call builds a new
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.hb712.huanguantong.custom.my_calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日历选择用到的日期转换
 */
public class DateUtil {
    /**
     * Four-digit year, then a one- or two-digit month and day, each after any run of non-digits;
     * find takes the first match anywhere in the string.
     */
    private static final Pattern YEAR_MONTH_DAY = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})");

    /**
     * 按 pattern 格式化，date 为 null 时为空串
     */
    public static String dateTostr(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 按 pattern 解析字符串开头部分，解析不了时为 null
     */
    public static Date strToDate(String str, String pattern) {
        if (str == null) {
            return null;
        }
        try {
            // Only the leading text must match; trailing text is ignored, so "2020-06-05 12:00"
            // with "yyyy-MM-dd" gives midnight of that day.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 把选择框给出的日期（如 2020-6-5、2020年6月5日、2020/06/05）统一为 "yyyy年MM月dd日"；
     * 认不出年月日时原样返回
     */
    public static String formatDate1(String date) {
        if (date == null) {
            return null;
        }
        Matcher matcher = YEAR_MONTH_DAY.matcher(date);
        if (!matcher.find()) {
            return date;
        }
        // Month and day are zero-padded and the year is kept as matched: "2020/6/5" becomes
        // "2020年06月05日".
        return String.format(Locale.CHINA, "%s年%02d月%02d日", matcher.group(1),
                Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)));
    }
}
