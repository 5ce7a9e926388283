package com.videogo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Stand-in for the EZVIZ SDK's Utils: parseTimeToCalendar reads "yyyy-MM-dd HH:mm:ss" (null if it can't). */
public class Utils {
    public static Calendar parseTimeToCalendar(String time) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
            return calendar;
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
