/*
 * Styles the x axis and the left y axis of a bar chart in place; the right axis and the data are
 * left untouched.
 */
package com.hb712.huanguantong.utils;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.hb712.huanguantong.R;

/**
 * 图表的通用设置
 */
public class MyChartSetUtils {

    /**
     * 柱状图：坐标轴文字的大小和颜色，纵轴从0开始
     */
    public static void barChartSet(Context context, BarChart barChart) {
        int textColor = context.getResources().getColor(R.color.color_666666);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setTextColor(textColor);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(textColor);
        // A fixed minimum keeps the bars anchored at zero instead of letting the chart pick a
        // floor from the data.
        leftAxis.setAxisMinimum(0f);
    }
}
