package com.github.mikephil.charting.animation;

/** Stand-in for MPAndroidChart's ChartAnimator: the stand-in does not animate, so the phase stays 1. */
public class ChartAnimator {
    public float getPhaseY() {
        return 1f;
    }
}
