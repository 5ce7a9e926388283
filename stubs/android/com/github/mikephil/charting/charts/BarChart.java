package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's BarChart (a renderer: plain, no touch, no animation): a View holding its
 * BarData, axes, legend, limit lines and renderer. It draws the renderer's data, the left axis's limit lines
 * over it, the renderer's values and extras, then the x labels that the x axis's formatter gives for the whole
 * x's (as many as fit side by side).
 * Axis ranges are the ones set, else from the data (y from 0, up to the highest value or limit line).
 */
public class BarChart extends View implements BarDataProvider {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * Kept for its settings but never drawn in this stub, unlike MPAndroidChart, which draws the
     * legend.
     */
    private final Legend mLegend = new Legend();
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final float[] mExtraOffsets = new float[4];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DataRenderer mRenderer;
    private BarData mData;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public XAxis getXAxis() {
        return mXAxis;
    }

    @Override
    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    private float xMin() {
        return !Float.isNaN(mXAxis.getAxisMinimum()) ? mXAxis.getAxisMinimum() : mData == null ? 0 : mData.getXMin() - 0.5f;
    }

    private float xMax() {
        return !Float.isNaN(mXAxis.getAxisMaximum()) ? mXAxis.getAxisMaximum() : mData == null ? 1 : mData.getXMax() + 0.5f;
    }

    private float yMin() {
        return !Float.isNaN(mAxisLeft.getAxisMinimum()) ? mAxisLeft.getAxisMinimum() : mData == null ? 0 : Math.min(0, mData.getYMin());
    }

    private float yMax() {
        if (!Float.isNaN(mAxisLeft.getAxisMaximum())) {
            return mAxisLeft.getAxisMaximum();
        }
        float max = mData == null ? 1 : mData.getYMax();
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            max = Math.max(max, line.getLimit());
        }
        return max <= yMin() ? yMin() + 1 : max * 1.1f;
    }

    @Override
    public PointF getPixelForValues(float x, float y) {
        RectF content = mViewPortHandler.getContentRect();
        return new PointF(content.left + (x - xMin()) / (xMax() - xMin()) * content.width(),
                content.bottom - (y - yMin()) / (yMax() - yMin()) * content.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        // Each side gets its extra offset plus a fixed 10 dp in this stub; MPAndroidChart sizes
        // its offsets from the axis labels and legend before adding the extra ones.
        mViewPortHandler.restrainViewPort((mExtraOffsets[0] + 10) * density, (mExtraOffsets[1] + 10) * density,
                (mExtraOffsets[2] + 10) * density, (mExtraOffsets[3] + 10) * density);
        // An empty chart stays blank in this stub; MPAndroidChart draws its no-data text instead.
        if (mData == null) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        mRenderer.drawData(canvas);
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = getPixelForValues(0, line.getLimit()).y;
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(line.getLineWidth() * density);
            canvas.drawLine(content.left, y, content.right, y, mPaint);
            mPaint.setColor(line.getTextColor());
            mPaint.setTextSize(line.getTextSize() * density);
            // The label always sits at the left end, above the line, in this stub; MPAndroidChart
            // places it at the top right by default.
            canvas.drawText(line.getLabel() == null ? "" : line.getLabel(), content.left, y - 4, mPaint);
        }
        mRenderer.drawValues(canvas);
        mRenderer.drawExtras(canvas);
        if (mXAxis.isEnabled() && mXAxis.getValueFormatter() != null) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(mXAxis.getTextSize() * density);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float widest = 0;
            for (int x = (int) Math.ceil(xMin()); x <= xMax(); x++) {
                widest = Math.max(widest, mPaint.measureText(mXAxis.getValueFormatter().getFormattedValue(x)));
            }
            float unit = getPixelForValues(1, 0).x - getPixelForValues(0, 0).x;
            int step = unit <= 0 ? 1 : Math.max(1, (int) Math.ceil(widest * 1.2f / unit));
            for (int x = (int) Math.ceil(xMin()); x <= xMax(); x += step) {
                // Labels always go below the content in this stub; MPAndroidChart's x axis puts
                // them at the top unless its position is changed.
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x), getPixelForValues(x, 0).x,
                        content.bottom + mXAxis.getTextSize() * density + 4, mPaint);
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
        // Only this gray baseline is drawn as axis in this stub; MPAndroidChart also draws y axis
        // labels, grid lines and a right axis.
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
    }
}
