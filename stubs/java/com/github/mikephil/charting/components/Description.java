// Stand-in for MPAndroidChart (not served on Maven Central): only what the report screen calls.
package com.github.mikephil.charting.components;

public class Description {
    boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
