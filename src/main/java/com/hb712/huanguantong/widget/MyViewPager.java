/*
 * Hosts pages that only code switches; the two constructors pass straight through so the pager can
 * be created in code or from XML.
 */
package com.hb712.huanguantong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that never swipes: it takes no touches from its pages and handles none itself, so
 * pages change only through setCurrentItem.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every touch to the current page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager never starts a drag.
        return false;
    }
}
