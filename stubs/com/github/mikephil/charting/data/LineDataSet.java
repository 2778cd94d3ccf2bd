// Stand-in for the MPAndroidChart library (not served here): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * The points of one line and its colour. The single-letter styling calls other than S0 only store
 * their values.
 */
public class LineDataSet {
    public enum Mode {
        CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private final List<Entry> mEntries;
    private final String mLabel;
    private Mode mMode;
    private int mColor = Color.BLACK;
    private int mF1;
    private float mD1;
    private float mG1;
    private boolean mI1;
    private boolean mH1;
    private float mV0;
    private float mT0;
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
    public void S0(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void f1(int color) {
        mF1 = color;
    }

    public void d1(float width) {
        mD1 = width;
    }

    public void g1(float radius) {
        mG1 = radius;
    }

    public void i1(boolean value) {
        mI1 = value;
    }

    public void h1(boolean value) {
        mH1 = value;
    }

    public void V0(float size) {
        mV0 = size;
    }

    public void T0(float width) {
        mT0 = width;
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
