// Stand-in for AChartEngine (not served on Maven Central): only what the report screen calls.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * These values are only stored here, and the stub ChartFactory returns a blank view, whereas
 * AChartEngine draws titles, labels and series from this renderer.
 */
public class XYMultipleSeriesRenderer {
    int xLabels;
    String xTitle;
    String yTitle;
    boolean zoomButtonsVisible;
    final Map<Double, String> xTextLabels = new TreeMap<>();
    final List<XYSeriesRenderer> renderers = new ArrayList<>();

    public void setXLabels(int xLabels) {
        this.xLabels = xLabels;
    }

    public void setXTitle(String xTitle) {
        this.xTitle = xTitle;
    }

    public void setYTitle(String yTitle) {
        this.yTitle = yTitle;
    }

    public void setZoomButtonsVisible(boolean visible) {
        this.zoomButtonsVisible = visible;
    }

    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        renderers.add(renderer);
    }
}
