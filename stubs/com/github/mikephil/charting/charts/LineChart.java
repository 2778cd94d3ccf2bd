// Stand-in for the MPAndroidChart library (not served here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A plain line chart: each data set is drawn as a polyline in its colour over one shared scale,
 * with the x axis labelled through the axis' value formatter. A tap selects the first data set's
 * entry nearest in x and reports it to the listener.
 */
public class LineChart extends View {
    /**
     * In this stub the description and legend are stored but never drawn, whereas MPAndroidChart
     * draws both on the chart by default.
     */
    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LineData mData;
    private OnChartValueSelectedListener mListener;
    private String mNoDataText = "";
    private boolean mTouchEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mDragEnabled;
    private boolean mScaleEnabled;
    private int mG;
    private int mF;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
        mTextPaint.setTextSize(10 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * This flag is only stored and never read here, whereas in MPAndroidChart it decides whether
     * the grid background is painted.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /**
     * Drag and scale flags are only stored here. This stub handles no drag or pinch gesture,
     * unlike MPAndroidChart, which pans and zooms when they are enabled.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void g(int millis) {
        mG = millis;
    }

    public void f(int millis) {
        mF = millis;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    private float labelSpace() {
        return mTextPaint.getTextSize() * 2;
    }

    private float minX() {
        float min = Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getX());
            }
        }
        return min;
    }

    private float maxX() {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.getX());
            }
        }
        return max;
    }

    /**
     * Screen x of a value; a single x value sits in the middle.
     */
    private float toScreenX(float x, float minX, float maxX) {
        float pad = labelSpace();
        if (maxX == minX) {
            return getWidth() / 2f;
        }
        return pad + (x - minX) / (maxX - minX) * (getWidth() - 2 * pad);
    }

    private boolean hasEntries() {
        return mData != null && minX() <= maxX();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float minX = minX();
        float maxX = maxX();
        float minY = 0;
        float maxY = 0;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float top = labelSpace();
        float bottom = getHeight() - labelSpace();
        float rangeY = maxY == minY ? 1 : maxY - minY;
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            mLinePaint.setColor(set.getColor());
            for (int i = 1; i < entries.size(); i++) {
                Entry a = entries.get(i - 1);
                Entry b = entries.get(i);
                canvas.drawLine(toScreenX(a.getX(), minX, maxX), bottom - (a.getY() - minY) / rangeY * (bottom - top),
                        toScreenX(b.getX(), minX, maxX), bottom - (b.getY() - minY) / rangeY * (bottom - top), mLinePaint);
            }
        }
        // Here an x label is drawn at every entry of the first data set, whereas MPAndroidChart
        // places axis labels over the axis range.
        for (Entry e : mData.getDataSets().get(0).getEntries()) {
            canvas.drawText(mXAxis.getFormattedValue(e.getX()), toScreenX(e.getX(), minX, maxX),
                    getHeight() - mTextPaint.getTextSize() / 2, mTextPaint);
        }
    }

    /**
     * On release, selects the first data set's entry nearest to the touch in x.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasEntries()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            float minX = minX();
            float maxX = maxX();
            Entry nearest = null;
            for (Entry e : mData.getDataSets().get(0).getEntries()) {
                if (nearest == null || Math.abs(toScreenX(e.getX(), minX, maxX) - event.getX())
                        < Math.abs(toScreenX(nearest.getX(), minX, maxX) - event.getX())) {
                    nearest = e;
                }
            }
            if (nearest == null) {
                mListener.onNothingSelected();
            } else {
                mListener.onValueSelected(nearest, new Highlight());
            }
        }
        return true;
    }
}
