package com.videogo.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the EZVIZ SDK's CustomTouchListener: touches on the view go through a GestureDetector; a
 * confirmed single tap (after the double-tap timeout) calls onSingleClick, a double tap onDoubleClick.
 * Zoom and drag are not done (the hooks stay for the implementer).
 */
public abstract class CustomTouchListener implements View.OnTouchListener {
    private GestureDetector mDetector;

    public CustomTouchListener() {
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        if (mDetector == null) {
            mDetector = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    onSingleClick();
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    onDoubleClick(v, e);
                    return true;
                }
            });
        }
        return mDetector.onTouchEvent(event);
    }

    public abstract boolean canZoom(float scale);

    public abstract boolean canDrag(int direction);

    public abstract void onSingleClick();

    public abstract void onDoubleClick(View v, MotionEvent e);

    public abstract void onZoom(float scale);

    public abstract void onZoomChange(float scale, CustomRect oRect, CustomRect curRect);

    public abstract void onDrag(int direction, float distance, float rate);

    public abstract void onEnd(int mode);
}
