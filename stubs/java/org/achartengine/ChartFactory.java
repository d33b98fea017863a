// Stand-in for AChartEngine (not served on Maven Central): only what the report screen calls.
// The line chart view is a plain placeholder: charts are not drawn here.
package org.achartengine;

import android.content.Context;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {
    public static View getLineChartView(Context context, XYMultipleSeriesDataset dataset,
                                        XYMultipleSeriesRenderer renderer) {
        return new View(context);
    }
}
