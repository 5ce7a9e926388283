/*
 * Touch listener for a multi-line EditText: it only changes whether the parent may intercept, and
 * never consumes the event.
 */
package com.hb712.huanguantong.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 多行输入框放在 ScrollView 里时，内容能滚动就让输入框自己滚动，不被外层抢走手势。
 */
public class SolveEditTextScrollClash implements View.OnTouchListener {
    private final EditText editText;

    public SolveEditTextScrollClash(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == editText && (editText.canScrollVertically(1) || editText.canScrollVertically(-1))) {
            // Blocks interception during down and move, then lifts the block on up or cancel so
            // the parent can scroll in the next gesture.
            view.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        // Returning false leaves the touch to the EditText itself, for cursor placement and
        // scrolling.
        return false;
    }
}
