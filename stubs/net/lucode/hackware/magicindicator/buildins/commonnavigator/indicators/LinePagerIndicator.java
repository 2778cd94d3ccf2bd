// Stand-in for the MagicIndicator library (not served here): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * A rounded line under the selected title, yOffset up from the bottom. MODE_MATCH_EDGE spans the
 * title's width; MODE_EXACTLY is a fixed 20dp, centred on the title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * This is 1 here; the library numbers it 2, after a MODE_WRAP_CONTENT that this stub lacks.
     */
    public static final int MODE_EXACTLY = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mExactWidth;
    private int mMode = MODE_MATCH_EDGE;
    private float mYOffset;
    /**
     * This stays zero until setLineHeight is called, so no line shows before then; the library
     * starts at 3dp.
     */
    private float mLineHeight;
    private float mRoundRadius;
    private List<Rect> mTitleBounds;
    private int mSelected;

    public LinePagerIndicator(Context context) {
        super(context);
        // The MODE_EXACTLY width is fixed here. The library takes it from setLineWidth, which this
        // stub lacks.
        mExactWidth = UIUtil.dip2px(context, 20);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    /**
     * Draws in the first colour given.
     */
    public void setColors(Integer... colors) {
        mPaint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mTitleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleBounds == null || mSelected < 0 || mSelected >= mTitleBounds.size()) {
            return;
        }
        Rect title = mTitleBounds.get(mSelected);
        float left = mMode == MODE_EXACTLY ? title.centerX() - mExactWidth / 2 : title.left;
        float right = mMode == MODE_EXACTLY ? title.centerX() + mExactWidth / 2 : title.right;
        float bottom = getHeight() - mYOffset;
        canvas.drawRoundRect(new RectF(left, bottom - mLineHeight, right, bottom), mRoundRadius, mRoundRadius, mPaint);
    }
}
