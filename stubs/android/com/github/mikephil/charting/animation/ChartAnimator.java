package com.github.mikephil.charting.animation;

/** Stand-in for MPAndroidChart's ChartAnimator: the stand-in does not animate, so both phases stay 1. */
public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
