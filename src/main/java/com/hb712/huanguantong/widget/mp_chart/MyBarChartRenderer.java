/*
 * Customises the MPAndroidChart bar renderer. drawDataSet lays a full-height background column
 * behind each labelled bar before the library draws the bars, and drawValues replaces the
 * library's value labels with its own. Both read entries by index from the data set, and the
 * number of columns is also limited by the size of dataX, the list shared with the caller.
 */
package com.hb712.huanguantong.widget.mp_chart;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * 柱状图：每个有时间标签的小时画一列底色，柱子按报警级别着色（数据集的getColor），
 * 数值用柱子的颜色写在柱顶，没有数据的小时（"isEmpty"）不写数值
 */
public class MyBarChartRenderer extends BarChartRenderer {
    /**
     * 横轴的时间标签，调用方原地刷新
     */
    private final List<String> dataX;
    /**
     * Reused for every column; its colour is taken from the data set on each draw.
     */
    private final Paint shadowPaint = new Paint();

    public MyBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, List<String> dataX) {
        super(chart, animator, viewPortHandler);
        this.dataX = dataX;
        shadowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        float barWidth = mChart.getBarData().getBarWidth();
        RectF content = mViewPortHandler.getContentRect();
        shadowPaint.setColor(dataSet.getBarShadowColor());
        // Only entries that have a label get a column: five entries and three labels give three
        // columns.
        for (int i = 0; i < dataSet.getEntryCount() && i < dataX.size(); i++) {
            // Only the horizontal extent of mBarRect is used; vertically the column spans the
            // whole content area from top to bottom.
            prepareBarRect(dataSet.getEntryForIndex(i).getX(), 0, barWidth);
            c.drawRect(mBarRect.left, content.top, mBarRect.right, content.bottom, shadowPaint);
        }
        // Called after the columns so that the bars are drawn over them.
        super.drawDataSet(c, dataSet, index);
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
            // The data set's size is in dp; multiplying by the screen density gives pixels, so 10
            // at density 3 becomes 30.
            mValuePaint.setTextSize(dataSet.getValueTextSize() * Resources.getSystem().getDisplayMetrics().density);
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                BarEntry entry = dataSet.getEntryForIndex(i);
                if ("isEmpty".equals(entry.getData())) {
                    continue;
                }
                PointF top = mChart.getPixelForValues(entry.getX(), entry.getY());
                // Drawn 4 pixels above the bar's top point, in bar i's colour.
                drawValue(c, dataSet.getValueFormatter().getFormattedValue(entry.getY()), top.x, top.y - 4, dataSet.getColor(i));
            }
        }
    }
}
