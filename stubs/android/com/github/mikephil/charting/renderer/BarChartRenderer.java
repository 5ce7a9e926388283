package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's BarChartRenderer: bar i of a set is a rectangle from 0 to its y, the bar
 * width wide, filled with the set's getColor(i); value labels sit above the bars when the set draws values.
 */
public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.getDataSets().size(); i++) {
            drawDataSet(c, data.getDataSetByIndex(i), i);
        }
    }

    /** Puts the rectangle of the bar at x with height y into mBarRect. */
    protected void prepareBarRect(float x, float y, float barWidth) {
        PointF topLeft = mChart.getPixelForValues(x - barWidth / 2, Math.max(y, 0));
        PointF bottomRight = mChart.getPixelForValues(x + barWidth / 2, Math.min(y, 0));
        mBarRect.set(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        float barWidth = mChart.getBarData().getBarWidth();
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            // Only phaseY is applied here; the library also draws just the first phaseX share of
            // the bars.
            prepareBarRect(entry.getX(), entry.getY() * mAnimator.getPhaseY(), barWidth);
            mRenderPaint.setColor(dataSet.getColor(i));
            c.drawRect(mBarRect, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (IBarDataSet dataSet : data.getDataSets()) {
            if (!dataSet.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setTextSize(dataSet.getValueTextSize());
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                BarEntry entry = dataSet.getEntryForIndex(i);
                PointF top = mChart.getPixelForValues(entry.getX(), entry.getY());
                // Labels here are always dark grey and 4 px above the bar's value point, negative
                // bars included; the library uses the set's value text colour and places labels of
                // negative bars below them.
                drawValue(c, dataSet.getValueFormatter().getFormattedValue(entry.getY()), top.x, top.y - 4, Color.DKGRAY);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }
}
