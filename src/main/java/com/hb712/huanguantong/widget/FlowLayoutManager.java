/*
 * RecyclerView layout manager that wraps items into rows. onLayoutChildren places every item and
 * records totalHeight; scrollVerticallyBy then shifts the attached views, keeping the offset
 * between 0 and totalHeight minus the view height.
 */
package com.hb712.huanguantong.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right, starting a new row when the next item does not fit the width. All
 * rows are laid out at once; a list taller than the view scrolls vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Pixels scrolled from the top, kept between 0 and max(0, totalHeight - height).
     */
    private int scrollOffset = 0;
    private int totalHeight = 0;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped and laid out again. No view is recycled while scrolling, so every
        // item stays attached.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            // x > left stops an item wider than the row from leaving an empty row before it; such
            // an item sits alone and overflows.
            if (x + width > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // Example: with width 300 and items 120 wide, each row holds two, since a third at
            // x=240 would end at 360.
            layoutDecoratedWithMargins(view, x, y - scrollOffset, x + width, y + height - scrollOffset);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        totalHeight = y + rowHeight + getPaddingBottom();
        // Clamps the old offset after items or size change, then shifts the views just placed by
        // the difference.
        int offset = Math.max(0, Math.min(scrollOffset, totalHeight - getHeight()));
        offsetChildrenVertical(scrollOffset - offset);
        scrollOffset = offset;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Example: totalHeight 80 in a view 200 high gives an upper limit of -120, and the max
        // with 0 yields no scroll.
        int scrolled = Math.max(-scrollOffset, Math.min(dy, totalHeight - getHeight() - scrollOffset));
        if (scrolled != 0) {
            scrollOffset += scrolled;
            offsetChildrenVertical(-scrolled);
        }
        return scrolled;
    }
}
