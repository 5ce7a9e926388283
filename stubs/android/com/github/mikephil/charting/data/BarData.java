package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for MPAndroidChart's BarData: its data sets, bar width and highlight flag; settings reach each set. */
public class BarData {
    private final List<IBarDataSet> mDataSets;
    private float mBarWidth = 0.85f;
    private boolean mHighlightEnabled = true;

    public BarData(IBarDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<IBarDataSet> getDataSets() {
        return mDataSets;
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /**
     * This setter and the next two reach only BarDataSet instances; the library passes them to
     * every set through the data-set interface.
     */
    public void setDrawValues(boolean enabled) {
        for (IBarDataSet set : mDataSets) {
            if (set instanceof BarDataSet) {
                ((BarDataSet) set).setDrawValues(enabled);
            }
        }
    }

    public void setValueTextSize(float size) {
        for (IBarDataSet set : mDataSets) {
            if (set instanceof BarDataSet) {
                ((BarDataSet) set).setValueTextSize(size);
            }
        }
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (IBarDataSet set : mDataSets) {
            if (set instanceof BarDataSet) {
                ((BarDataSet) set).setValueFormatter(formatter);
            }
        }
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * This flag lives on BarData only; the library sets it on each data set and reads it back from
     * them.
     */
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public float getXMin() {
        return extreme(true, false);
    }

    public float getXMax() {
        return extreme(true, true);
    }

    public float getYMin() {
        return extreme(false, false);
    }

    public float getYMax() {
        return extreme(false, true);
    }

    private float extreme(boolean x, boolean max) {
        float result = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (IBarDataSet set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = x ? set.getEntryForIndex(i).getX() : set.getEntryForIndex(i).getY();
                result = max ? Math.max(result, v) : Math.min(result, v);
            }
        }
        return result;
    }
}
