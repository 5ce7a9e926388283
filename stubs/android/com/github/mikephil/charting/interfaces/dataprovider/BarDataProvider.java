package com.github.mikephil.charting.interfaces.dataprovider;

import android.graphics.PointF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

/** Stand-in for MPAndroidChart's BarDataProvider: the data, the axes and the value-to-pixel mapping. */
public interface BarDataProvider {
    BarData getBarData();

    XAxis getXAxis();

    YAxis getAxisLeft();

    /** The pixel of the value (x, y) in the chart's content area (left y axis). */
    PointF getPixelForValues(float x, float y);
}
