/*
 * ImageView that clips its drawing to a rounded rectangle the size of the view, with a 6dp corner
 * radius converted to pixels once at construction.
 */
package com.hb712.huanguantong.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose content is clipped to a rectangle with rounded corners of 6dp.
 */
public class CustomRoundAngleImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rectF = new RectF();
    private float radius;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density turns dp into pixels: at density 3.0 the radius is 18px.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path and rect are fields rebuilt on each draw, so size changes take effect without
        // allocating in onDraw.
        path.reset();
        rectF.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        // save and restore bracket the clip so it does not affect drawing after super.onDraw.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
