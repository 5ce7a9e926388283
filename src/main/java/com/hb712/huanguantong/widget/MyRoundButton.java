/*
 * Draws a round, touch-aware button that fills the view's bounds. onTouchEvent sets or clears a
 * pressed flag and calls invalidate, so onDraw repaints with a flat highlight while pressed or a
 * radial gradient at rest, and a release calls performClick. setConfig stores an optional bitmap
 * that onDraw centres over the circle.
 */
package com.hb712.huanguantong.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyRoundButton extends View{
    /**
     * Recomputed on every draw from the current width and height, so resizing needs no extra
     * handling.
     */
    private int  coreX;
    private int coreY;
    /**
     * Set from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; onDraw reads it to choose the flat
     * fill instead of the gradient.
     */
    private boolean onTouch=false;
    private   Bitmap bitmapIcon;

    public MyRoundButton(Context context) {
        super(context);
    }

    public MyRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyRoundButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        coreX = getWidth()/2;
        coreY =  getHeight()/2;

        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        Paint paint = new Paint();
        if (onTouch){
            paint.setColor(Color.parseColor("#64C3E2"));
        }else{

            int X = coreX;
            int Y = coreY;
            // The radius is half the width, so a 200x200 view gets centre (100,100) and radius
            // 100, with the lightest ring from 85 to 90 pixels out.
            int R = coreX;
            int[] colors = {
                    Color.parseColor("#33ADD4"),
                    Color.parseColor("#3EBCDE"),
                    Color.parseColor("#64C3E2"),
                    Color.parseColor("#3EBCDE"),
                    Color.parseColor("#33ADD4")
            };
            float[] positions = new float[]{0f, 0.60f, 0.85f, 0.9f, 1f};

            // With CLAMP, anything past the radius keeps the last colour, which fills the corners
            // of a view taller than it is wide.
            Shader shader=  new RadialGradient(X, Y, R, colors, positions,  Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }

        paint.setAntiAlias(true);


        //画圆
        canvas.drawArc(rectF, 0, 360, true, paint);


        if (bitmapIcon!=null){
            Bitmap icon =bitmapIcon;
            //绘制位图
            canvas.drawBitmap(icon,coreX-icon.getWidth()/2,coreY-icon.getHeight()/2,null);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouch=true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                onTouch=false;
                invalidate();
                performClick();
                break;
            case MotionEvent.ACTION_CANCEL:
                onTouch=false;
                invalidate();
                break;

            default:

                break;
        }
        // Returning true for every event lets ACTION_UP or ACTION_CANCEL arrive, which clears the
        // pressed color; a release is a click.
        return true;
    }


    /**
     * Passing null removes the icon, and invalidate shows the change.
     */
    public void setConfig(Bitmap icon) {
        bitmapIcon =icon;
        invalidate();

    }
}
