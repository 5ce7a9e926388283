package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's XAxis: its labels are drawn below the bars. */
public class XAxis extends AxisBase {
}
