// Stand-in for MPAndroidChart (not served on Maven Central): a horizontal bar chart that keeps
// the settings the report screen makes and draws each bar as a plain rectangle, x from top to
// bottom and y as the bar's length. Tapping a bar reports it to the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

public class HorizontalBarChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint barPaint = new Paint();
    private OnChartValueSelectedListener listener;
    private BarData data;
    boolean drawBarShadow;
    boolean drawValueAboveBar;
    int maxVisibleValueCount;
    boolean pinchZoom;
    boolean drawGridBackground;
    boolean fitBars;

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(233, 30, 99));
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
    }

    public void setDrawValueAboveBar(boolean drawValueAboveBar) {
        this.drawValueAboveBar = drawValueAboveBar;
    }

    public Description getDescription() {
        return description;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
    }

    /**
     * Only redraws at once; MPAndroidChart's animateY animates the bars growing over the given
     * milliseconds.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Bounds are a plain proportion of the view's size, the span of x values and the largest y,
     * without the axis minimum, offsets or zoom that the library's transformer applies.
     */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        float span = data.getXMax() + data.getBarWidth();
        float yMax = data.getYMax() > 0 ? data.getYMax() : 1;
        outputRect.set(0, e.getX() / span * getHeight(),
                e.getY() / yMax * getWidth(), (e.getX() + data.getBarWidth()) / span * getHeight());
    }

    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        RectF bounds = new RectF();
        getBarBounds((BarEntry) e, bounds);
        return new MPPointF(bounds.right, bounds.centerY());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        RectF bounds = new RectF();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (BarEntry entry : data.getDataSetByIndex(i).getValues()) {
                getBarBounds(entry, bounds);
                canvas.drawRect(bounds, barPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger-up is handled and nothing drags or zooms, unlike the library; a touch is
        // matched to the first bar whose vertical band holds its y.
        if (event.getAction() != MotionEvent.ACTION_UP || data == null || listener == null) return true;
        RectF bounds = new RectF();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            for (BarEntry entry : set.getValues()) {
                getBarBounds(entry, bounds);
                if (event.getY() >= bounds.top && event.getY() < bounds.bottom) {
                    listener.onValueSelected(entry, new Highlight(i));
                    return true;
                }
            }
        }
        listener.onNothingSelected();
        return true;
    }
}
