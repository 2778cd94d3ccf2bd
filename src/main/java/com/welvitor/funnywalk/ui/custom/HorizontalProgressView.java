package com.welvitor.funnywalk.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar from the left edge whose length is the AQI value out of 500 of the view width, e.g. 125
 * fills a quarter. The colour stays as last set, so a recycled row keeps its previous colour
 * until a new one is given.
 */
public class HorizontalProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private int currentProgress;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param colorResId a colour resource id, resolved here
     */
    public void setProgressColor(int colorResId) {
        paint.setColor(getResources().getColor(colorResId));
        invalidate();
    }

    /**
     * @param aqi the AQI value, 0 to 500
     */
    public void setCurrentProgress(int aqi) {
        currentProgress = aqi;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        bar.set(0, 0, getWidth() * currentProgress / 500f, getHeight());
        canvas.drawRoundRect(bar, radius, radius, paint);
    }
}
