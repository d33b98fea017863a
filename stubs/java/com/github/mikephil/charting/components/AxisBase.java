// Stand-in for MPAndroidChart (not served on Maven Central): only what the report screen calls.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class AxisBase {
    Typeface typeface;
    boolean drawAxisLine;
    boolean drawGridLines;
    float granularity;
    float axisMinimum;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    /**
     * Only stores the step; the library's setter also turns granularity on.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }
}
