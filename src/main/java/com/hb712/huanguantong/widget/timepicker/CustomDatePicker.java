/*
 * Wraps five NumberPickers in a dialog and keeps them consistent with the start and end bounds
 * parsed once in the constructor. show, and every change of a wheel, run updateRanges, which
 * narrows month, day, hour and minute from the top down; the year range is fixed at construction.
 * The sure button rebuilds a Calendar from the wheels, clamps it again and formats it for the
 * ResultHandler.
 */
package com.hb712.huanguantong.widget.timepicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.widget.BaseDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date and time picker dialog between two bounds given as "yyyy-MM-dd HH:mm". show(time) opens
 * it on that time (a "yyyy-MM-dd" text opens on that day); the sure button hands the picked time,
 * kept within the bounds, to the ResultHandler as "yyyy-MM-dd HH:mm". With showSpecificTime(false)
 * only the day is picked and the time part stays what show was given.
 */
public class CustomDatePicker {
    /**
     * Used to parse the bounds and the starting time and to format the result.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final ResultHandler handler;
    /**
     * Parsed once; an unreadable bound text makes that bound the moment of construction.
     */
    private final Calendar start, end;
    private final Dialog dialog;
    private final NumberPicker npYear, npMonth, npDay, npHour, npMinute;
    private boolean isLoop = true;

    public CustomDatePicker(Activity context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        start = parse(startDate);
        end = parse(endDate);
        dialog = new BaseDialog(context);
        dialog.setContentView(R.layout.dialog_custom_date_picker);
        npYear = dialog.findViewById(R.id.np_year);
        npMonth = dialog.findViewById(R.id.np_month);
        npDay = dialog.findViewById(R.id.np_day);
        npHour = dialog.findViewById(R.id.np_hour);
        npMinute = dialog.findViewById(R.id.np_minute);
        // The year wheel's range is set only here; updateRanges never changes it.
        npYear.setMinValue(start.get(Calendar.YEAR));
        npYear.setMaxValue(end.get(Calendar.YEAR));
        // One listener serves all wheels, since any change can leave a lower field's current
        // limits wrong.
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        for (NumberPicker picker : new NumberPicker[]{npYear, npMonth, npDay, npHour, npMinute}) {
            picker.setOnValueChangedListener(listener);
        }
        dialog.findViewById(R.id.tv_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                // clear() keeps the current seconds and milliseconds out of both the result and
                // the bound comparison.
                picked.clear();
                // Day 1 is set first, because setting a day the month lacks would roll over into
                // the next month.
                picked.set(npYear.getValue(), npMonth.getValue() - 1, 1, npHour.getValue(), npMinute.getValue());
                // The day is capped at the month's real length: 31 picked in February 2023 gives
                // the 28th.
                picked.set(Calendar.DAY_OF_MONTH, Math.min(npDay.getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                dialog.dismiss();
                // With the time part hidden, the hour and minute wheels still hold what show set,
                // and those values go into the result.
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(clamp(picked).getTime()));
            }
        });
    }

    /**
     * An unreadable text counts as now.
     */
    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds are zeroed for the fallback to now, so it compares like a
        // parsed minute-precision time.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The full form is tried first because the date-only form would accept the beginning of a
        // full text and lose its time. A date-only text such as "2024-03-05" becomes midnight of
        // that day.
        for (String format : new String[]{FORMAT, "yyyy-MM-dd"}) {
            try {
                calendar.setTime(new SimpleDateFormat(format, Locale.CHINA).parse(time));
                break;
            } catch (ParseException | NullPointerException e) {
                // try the next form
            }
        }
        return calendar;
    }

    private Calendar clamp(Calendar calendar) {
        if (calendar.before(start)) {
            // Clones are returned so that a caller changing the result cannot move the bounds.
            return (Calendar) start.clone();
        }
        return calendar.after(end) ? (Calendar) end.clone() : calendar;
    }

    public void show(String time) {
        // A time outside the bounds opens on the nearer bound.
        Calendar calendar = clamp(parse(time));
        npYear.setValue(calendar.get(Calendar.YEAR));
        setRange(npMonth, 1, 12, calendar.get(Calendar.MONTH) + 1);
        // Each wheel first gets its widest range so the value can be set; updateRanges then
        // narrows it.
        setRange(npDay, 1, 31, calendar.get(Calendar.DAY_OF_MONTH));
        setRange(npHour, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        setRange(npMinute, 0, 59, calendar.get(Calendar.MINUTE));
        updateRanges();
        dialog.show();
    }

    /**
     * Narrows each field to the values that keep the picked time within the bounds.
     */
    private void updateRanges() {
        int year = npYear.getValue();
        // atStart and atEnd stay true only while every higher field equals the bound's field; once
        // one differs, the lower fields get their full range. With start 2024-03-15 08:30 and
        // 2024, March and day 15 picked, the day minimum is 15 and the hour minimum is 8, and with
        // hour 8 the minute minimum is 30.
        boolean atStart = year == start.get(Calendar.YEAR), atEnd = year == end.get(Calendar.YEAR);
        setRange(npMonth, atStart ? start.get(Calendar.MONTH) + 1 : 1, atEnd ? end.get(Calendar.MONTH) + 1 : 12, npMonth.getValue());
        // Read after setRange, so it compares the month as clamped into its new range.
        atStart &= npMonth.getValue() == start.get(Calendar.MONTH) + 1;
        atEnd &= npMonth.getValue() == end.get(Calendar.MONTH) + 1;
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(year, npMonth.getValue() - 1, 1);
        setRange(npDay, atStart ? start.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? end.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH), npDay.getValue());
        atStart &= npDay.getValue() == start.get(Calendar.DAY_OF_MONTH);
        atEnd &= npDay.getValue() == end.get(Calendar.DAY_OF_MONTH);
        setRange(npHour, atStart ? start.get(Calendar.HOUR_OF_DAY) : 0, atEnd ? end.get(Calendar.HOUR_OF_DAY) : 23, npHour.getValue());
        atStart &= npHour.getValue() == start.get(Calendar.HOUR_OF_DAY);
        atEnd &= npHour.getValue() == end.get(Calendar.HOUR_OF_DAY);
        setRange(npMinute, atStart ? start.get(Calendar.MINUTE) : 0, atEnd ? end.get(Calendar.MINUTE) : 59, npMinute.getValue());
        // Changing a picker's range can reset its wrapping, so the choice is applied again after
        // every narrowing.
        for (NumberPicker picker : new NumberPicker[]{npYear, npMonth, npDay, npHour, npMinute}) {
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        // The minimum never exceeds the maximum, and the value is clamped into the range, so day
        // 31 with a maximum of 30 becomes 30.
        picker.setMinValue(Math.min(min, max));
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    /**
     * false hides the hour and minute.
     */
    public void showSpecificTime(boolean show) {
        dialog.findViewById(R.id.ll_time).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * false stops the wheels from wrapping from their last value to their first.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        // Run again so the new wrapping takes effect on the wheels at once.
        updateRanges();
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
