// Stand-in for the MPAndroidChart library (not served here): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * The points of one line and its colour. The styling calls other than setColor only store
 * their values.
 */
public class LineDataSet {
    public enum Mode {
        CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private final List<Entry> mEntries;
    private final String mLabel;
    private Mode mMode;
    /**
     * Black until setColor is called; the library's data sets start in a light blue instead.
     */
    private int mColor = Color.BLACK;
    private int mCircleColor;
    private float mLineWidth;
    private float mCircleRadius;
    private boolean mDrawCircles;
    private boolean mH1;
    private float mValueTextSize;
    private float mHighlightLineWidth;
    private float mU0Value;
    private boolean mU0Flag;
    private boolean mC1;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Sets the line colour.
     */
    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setDrawCircles(boolean value) {
        mDrawCircles = value;
    }

    public void h1(boolean value) {
        mH1 = value;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = width;
    }

    public void U0(float value) {
        mU0Value = value;
    }

    public void u0(boolean value) {
        mU0Flag = value;
    }

    public void c1(boolean value) {
        mC1 = value;
    }
}
