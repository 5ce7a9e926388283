package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's BarEntry: x, y and an optional data object. */
public class BarEntry {
    private final float x;
    private final float y;
    private final Object data;

    public BarEntry(float x, float y) {
        this(x, y, null);
    }

    public BarEntry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
