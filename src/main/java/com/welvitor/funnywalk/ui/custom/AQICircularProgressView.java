package com.welvitor.funnywalk.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.welvitor.funnywalk.callback.IntCallback;

/**
 * A ring whose arc sweeps progress × 3.6 degrees over a faint full ring. startProgress fills it
 * one step every 30 ms, so 0 to 100 takes 3000 ms, and reports every step to the listener.
 */
public class AQICircularProgressView extends View {
    private static final long STEP_MILLIS = 30;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int progress;
    private IntCallback listener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            setProgress(progress + 1);
            // Scheduled before the listener runs, so a stopProgress from inside it takes effect.
            if (progress < 100) {
                handler.postDelayed(this, STEP_MILLIS);
            }
            if (listener != null) {
                listener.onProgress(progress);
            }
        }
    };

    public AQICircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    /**
     * @param progress percent, 0 to 100
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Fills the ring from the current progress to 100, restarting any fill already running.
     */
    public void startProgress() {
        handler.removeCallbacks(step);
        if (progress < 100) {
            handler.postDelayed(step, STEP_MILLIS);
        }
    }

    public void stopProgress() {
        handler.removeCallbacks(step);
    }

    public void setOnVideoProgressListener(IntCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(oval, ringPaint);
        // Starts at 12 o'clock and runs clockwise.
        canvas.drawArc(oval, -90, progress * 3.6f, false, progressPaint);
    }
}
