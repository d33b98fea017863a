// Stand-in for AChartEngine (not served on Maven Central): only what the report screen calls.
package org.achartengine.chart;

public enum PointStyle {CIRCLE}
