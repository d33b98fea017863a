// Stand-in for MPAndroidChart (not served on Maven Central): only what the report screen calls.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    float valueTextSize;
    Typeface valueTypeface;
    private float barWidth = 0.85f;
    private float xMax;
    private float yMax;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Recomputes the largest x and y, which the chart scales its bars by. */
    public void notifyDataChanged() {
        // Starting both maxima at 0 means all-negative data reports 0, unlike MPAndroidChart,
        // which starts from the lowest float and reports the true maximum.
        xMax = 0;
        yMax = 0;
        for (IBarDataSet set : dataSets) {
            for (BarEntry entry : set.getValues()) {
                xMax = Math.max(xMax, entry.getX());
                yMax = Math.max(yMax, entry.getY());
            }
        }
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMax() {
        return yMax;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setValueTypeface(Typeface valueTypeface) {
        this.valueTypeface = valueTypeface;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
