/*
 * Holds two DatePickers, both capped at and set to the current day, and answers the sure button
 * through OnSureListenner. text formats a picker for display and key turns it into a sortable
 * integer, so the click handler can put the earlier day first.
 */
package com.hb712.huanguantong.custom.my_calendar;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.widget.BaseDialog;

import java.util.Calendar;

/**
 * Picks a range of days: a start and an end date, up to today. The sure button hands both to the
 * listener as "yyyy年M月d日" text, the earlier one first; the listener dismisses the dialog.
 */
public class SelectedDayDialog extends BaseDialog {
    private DatePicker dpStart, dpEnd;

    public SelectedDayDialog(Activity context, OnSureListenner onSureListenner) {
        super(context);
        setContentView(R.layout.dialog_selected_day);
        dpStart = findViewById(R.id.dp_start);
        dpEnd = findViewById(R.id.dp_end);
        // Both start on today, read from the app's clock.
        Calendar today = Calendar.getInstance();
        for (DatePicker dp : new DatePicker[]{dpStart, dpEnd}) {
            dp.setMaxDate(today.getTimeInMillis());
            dp.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        }
        TextView tvBtnSure = findViewById(R.id.tv_btn_sure);
        tvBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String start = text(dpStart);
                String end = text(dpEnd);
                // Only a strictly later start swaps the pair; equal days pass through unchanged.
                if (key(dpStart) > key(dpEnd)) {
                    onSureListenner.sureSelected(end, start);
                } else {
                    onSureListenner.sureSelected(start, end);
                }
            }
        });
    }

    private static String text(DatePicker dp) {
        // getMonth is zero-based, hence the +1.
        return dp.getYear() + "年" + (dp.getMonth() + 1) + "月" + dp.getDayOfMonth() + "日";
    }

    private static int key(DatePicker dp) {
        // Month stays zero-based here, which is fine because only order matters. Month and day are
        // each under 100, so the fields never overlap: year Y, month 11, day 5 gives Y*10000+1105.
        return dp.getYear() * 10000 + dp.getMonth() * 100 + dp.getDayOfMonth();
    }

    public interface OnSureListenner {
        void sureSelected(String start, String end);
    }
}
