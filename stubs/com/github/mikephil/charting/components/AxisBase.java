// Stand-in for the MPAndroidChart library (not served here): only the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis. The styling calls only store their values.
 */
public class AxisBase extends ComponentBase {
    private ValueFormatter mValueFormatter;
    private float mC;
    private boolean mD = true;
    private boolean mE;
    private boolean mF = true;
    private boolean mG = true;
    private boolean mDrawGridLines = true;
    private float mGranularity;

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * Turns a value on this axis into its label.
     */
    public String getFormattedValue(float value) {
        return mValueFormatter == null ? String.valueOf(value) : mValueFormatter.getFormattedValue(value);
    }

    public void C(float space) {
        mC = space;
    }

    public void D(boolean value) {
        mD = value;
    }

    public void E(boolean value) {
        mE = value;
    }

    public void F(boolean value) {
        mF = value;
    }

    public void G(boolean value) {
        mG = value;
    }

    public void setDrawGridLines(boolean value) {
        mDrawGridLines = value;
    }

    public void setGranularity(float interval) {
        mGranularity = interval;
    }
}
