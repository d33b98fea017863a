// Stand-in for AChartEngine (not served on Maven Central): only what the report screen calls.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

/**
 * These settings are only stored here and nothing draws with them, unlike AChartEngine, which
 * paints each series using them.
 */
public class XYSeriesRenderer {
    int color;
    PointStyle pointStyle;
    boolean fillPoints;
    float lineWidth;
    boolean displayChartValues;

    public void setColor(int color) {
        this.color = color;
    }

    public void setPointStyle(PointStyle pointStyle) {
        this.pointStyle = pointStyle;
    }

    public void setFillPoints(boolean fillPoints) {
        this.fillPoints = fillPoints;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setDisplayChartValues(boolean displayChartValues) {
        this.displayChartValues = displayChartValues;
    }
}
