// Stand-in for the MPAndroidChart library (not served here): only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * A part of the chart that can be switched on or off.
 */
public class ComponentBase {
    private boolean mEnabled = true;

    /**
     * Enables or disables the component.
     */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
