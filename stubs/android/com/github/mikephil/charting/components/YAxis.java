package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's YAxis with its limit lines. */
public class YAxis extends AxisBase {
    private final List<LimitLine> mLimitLines = new ArrayList<>();

    /**
     * MPAndroidChart logs a warning past six lines; this stub does not.
     */
    public void addLimitLine(LimitLine limitLine) {
        mLimitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }
}
