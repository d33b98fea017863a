// Stand-in for MPAndroidChart (not served on Maven Central): only what the report screen calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {LEFT, RIGHT}
}
