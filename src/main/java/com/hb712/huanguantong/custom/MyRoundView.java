/*
 * Draws a circular progress gauge: a 270° track arc, a progress arc whose sweep follows an
 * animated counter, and three text lines placed around the centre. The constructors read the
 * stroke width and colours from XML attributes and then build the paints from them. setData,
 * setProgress and setTotalProgress store values and invalidate. onDraw then steps tempProgress
 * toward mProgress a few units per frame, invalidating itself until it catches up.
 */
package com.hb712.huanguantong.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.hb712.huanguantong.R;

public class MyRoundView extends View {
    //背景圆画笔
    private Paint circleBgPaint;
    //进度圆弧画笔
    private Paint circlePaint;
    //圆圈宽度
    private float circleBorderWidth;
    //圆圈默认值
    private final int DEFULT_CIRCLE_BORDER_WIDTH = 10;
    //圆圈颜色
    private int circleColor;
    //圆圈背景颜色
    private int circleBgColor;

    //当前进度(临时)
    private int tempProgress = 0;
    //当前进度(保存)
    private int mProgress = 0;

    Handler handler = new Handler(Looper.getMainLooper());

    //总进度
    private int totalProgress = 500;
    //底字距顶字y轴距离
    private int textTopMargin = 30;

    //底部文字
    private Paint textPaint;
    //顶部文字
    private Paint centerTextTopPaint;
    //中心文字
    private Paint centerTextBottomPaint;
    //字体
    private Typeface tfBottom;
    /**
     * Scratch bounds shared by the three text measurements in onDraw; it is cleared before each
     * use.
     */
    private Rect rect;
    private Context context;
    /**
     * Empty by default so onDraw can measure and draw before setData is called; an empty
     * centerTextBottom makes onDraw show a percentage instead.
     */
    private String centerTextTop = "";
    private String centerTextBottom = "";
    private String textBottom = "";

    public MyRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The attributes must be read before init, because the paints copy circleBorderWidth and
        // both colours when they are built.
        initAttrs(context, attrs);
        init();
    }

    public MyRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }

    public MyRoundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }

    /**
     * When an attribute is absent, the stroke defaults to 10dp, the track to main_color_light and
     * the arc to white.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        //将自定义属性值保存到 TypeArray
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.MyRoundView);
        //取出圆圈宽度属性
        circleBorderWidth = typeArray.getDimension(R.styleable.MyRoundView_circleBorderWidth, dp2px(DEFULT_CIRCLE_BORDER_WIDTH));
        //取出圆圈背景色
        circleBgColor = typeArray.getColor(R.styleable.MyRoundView_circleBgColor, getResources().getColor(R.color.main_color_light));
        //取出圆圈色
        circleColor = typeArray.getColor(R.styleable.MyRoundView_circleColor, getResources().getColor(R.color.white));
        // 回收
        typeArray.recycle();
    }

    private void init() {
        //抗锯齿
        //设置空心
        circleBgPaint = new Paint();
        circleBgPaint.setStyle(Paint.Style.STROKE);
        circleBgPaint.setStrokeWidth(circleBorderWidth);
        circleBgPaint.setAntiAlias(true);
        circleBgPaint.setColor(circleBgColor);
        circleBgPaint.setStrokeCap(Paint.Cap.ROUND);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置空心
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(circleBorderWidth);
        circlePaint.setColor(circleColor);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(40);
        textPaint.setColor(Color.WHITE);

        centerTextTopPaint = new Paint();
        centerTextTopPaint.setStyle(Paint.Style.FILL);
        centerTextTopPaint.setAntiAlias(true);
        centerTextTopPaint.setTextSize(35);
        centerTextTopPaint.setColor(Color.WHITE);

        centerTextBottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerTextBottomPaint.setStyle(Paint.Style.FILL);
        centerTextBottomPaint.setAntiAlias(true);
        centerTextBottomPaint.setTextSize(120);
        centerTextBottomPaint.setColor(Color.WHITE);
        tfBottom = Typeface.createFromAsset(context.getAssets(), "fonts/home_weather.ttf");
        centerTextBottomPaint.setTypeface(tfBottom);

        rect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //父控件会提供宽高的区域给该View 即 widthMeasureSpec 和 heightMeasureSpec ,需要取出实际的宽和高 .
        int measureWidth = getFinalWidth(widthMeasureSpec);
        int measureHeigh = getFinalHeigh(heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeigh);
    }

    /**
     * An AT_MOST spec, as wrap_content usually gives, yields 0. EXACTLY and UNSPECIFIED pass the
     * spec size through, so the view needs a fixed or match_parent size to appear.
     */
    private int getFinalWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mode == MeasureSpec.AT_MOST) return 0;
        return width;
    }

    private int getFinalHeigh(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int heigh = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.AT_MOST) return 0;
        return heigh;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The circle fits the shorter side and sits at the top-left. Example: a 400x600 view with
        // a 30px stroke gives halfWidth 200 and r 185, so the arc's box spans 15..385.
        int halfWidth = (getMeasuredWidth() < getMeasuredHeight() ? getMeasuredWidth() : getMeasuredHeight()) / 2;
        float r = halfWidth - circleBorderWidth / 2;

        // 1.绘制背景圆弧
        // 画圆所在的矩形区域
        RectF rectF = new RectF(circleBorderWidth / 2, circleBorderWidth / 2,
                circleBorderWidth / 2 + 2 * r, circleBorderWidth / 2 + 2 * r);
        // Angles run clockwise from three o'clock, so starting at 135° and sweeping 270° leaves a
        // 90° gap at the bottom. The progress arc uses the integer sweep
        // 270*tempProgress/totalProgress, so 250 of 500 sweeps 135°; totalProgress must not be
        // zero.
        canvas.drawArc(rectF, 135, 270, false, circleBgPaint);  // 绘制背景圆弧 从-225°开始画，顺时针画270°
        // 2.绘制进度圆弧
        canvas.drawArc(rectF, 135, 270 * tempProgress / totalProgress, false, circlePaint);

        // 坐标原点移到圆心
        canvas.save();
        // With the origin at the circle centre, the text offsets below are relative to it; restore
        // undoes the move before the animation step.
        canvas.translate(circleBorderWidth / 2 + r, circleBorderWidth / 2 + r);

        //绘制summary
        String textBottomString = textBottom;
        rect.setEmpty();
        textPaint.getTextBounds(textBottomString, 0, textBottomString.length(), rect);
        textPaint.setTypeface(tfBottom);
        // Puts the caption r·sin45° below centre, level with the arc's open ends, plus half its
        // height and textTopMargin; with r 185 that is about 131px plus the margin.
        double sin = r * (Math.sin(Math.toRadians(45)));
        canvas.drawText(textBottomString, -(rect.width() >> 1), (float) sin + (rect.height() >> 1) + textTopMargin, textPaint);

        //绘制summary_top
        String summaryTopString = centerTextTop;
        rect.setEmpty();
        centerTextTopPaint.getTextBounds(summaryTopString, 0, summaryTopString.length(), rect);
        // Centred, nudged 5px left and lifted 50px above centre so it sits over the large value.
        canvas.drawText(summaryTopString, -(rect.width() >> 1) - 5, (rect.height() >> 1) - 50, centerTextTopPaint);

        //绘制summary_bottom
        String summaryBottomString = TextUtils.isEmpty(centerTextBottom) ? ((mProgress * 100) / totalProgress) + "%" : centerTextBottom;
        // The large value uses the final mProgress, not the animated counter: 250 of 500 gives
        // 25000/500, shown as 50%.
        rect.setEmpty();
        centerTextBottomPaint.getTextBounds(summaryBottomString, 0, summaryBottomString.length(), rect);
        canvas.drawText(summaryBottomString, -(rect.width() >> 1) - 6, (rect.height() >> 1) + 35, centerTextBottomPaint);
        canvas.restore();

        // 进度动画：越接近总进度步长越大
        if (tempProgress < mProgress) {
            // The step size depends on the target, not on the distance left. With a total of 500,
            // targets up to 166 step by 1, up to 333 by 2, and above that by 3, so every target
            // takes roughly 170 frames or fewer. A step of 2 or 3 can overshoot mProgress
            // slightly.
            if (mProgress <= (totalProgress * 1 / 3)) {
                tempProgress += 1;
            } else if (mProgress <= (totalProgress * 2 / 3)) {
                tempProgress += 2;
            } else {
                tempProgress += 3;
            }
            invalidate();
        } else {
            // Once it has caught up, the counter returns to 0, so the next redraw for any reason
            // replays the arc from empty.
            tempProgress = 0;
        }

    }

    /**
     * dp 转 px
     */
    public int dp2px(float dpVal) {
        // Rounds to the nearest pixel: 10dp at density 3.0 gives 30.5, which is truncated to 30.
        return (int) (dpVal * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Stores the target as given, without clamping it to totalProgress.
     */
    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
        invalidate();
    }

    /**
     * Clamps progress to totalProgress, so 600 of 500 is stored as 500 and the arc stops at a full
     * 270°.
     */
    public void setData(int totalProgress, int progress, String centerTextTop, String centerTextBottom, String textBottom) {
        this.totalProgress = totalProgress;
        if (progress > totalProgress) {
            this.mProgress = totalProgress;
        } else {
            this.mProgress = progress;
        }
        this.centerTextTop = centerTextTop;
        this.centerTextBottom = centerTextBottom;
        this.textBottom = textBottom;
        invalidate();
    }
}
