/*
 * Builds full-screen, unfocusable popups over an Activity and dims that Activity while they show.
 * Each constructor calls initPopup, which stores the context, sizes the window to its parent and
 * hooks dismissal. Subclasses call setWindowAlpha when showing; on dismiss the hook runs
 * onPopupDismissed and then restores alpha 1.0.
 */
package com.welvitor.funnywalk.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welvitor.funnywalk.R;

abstract public class BasePopupWindow extends PopupWindow {
    /**
     * Assigned in initPopup during the super constructor, so subclass constructor bodies can
     * already use it. It must be an Activity, since setWindowAlpha casts it.
     */
    public Context context;
    public BasePopupWindow(Context context) {
        super(context);
        initPopup(context);
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPopup(context);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPopup(context);
    }

    abstract void onPopupDismissed();

    private void initPopup(Context context) {
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Lets the popup extend beyond the screen edges.
        setClippingEnabled(false);
        setBackgroundDrawable(null);
        setAnimationStyle(R.style.popupWindowAnimation);
        setFocusable(false);
        ///监听一下dismiss事件
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupDismissed();
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Alpha applies to the whole host window, for example 0.2f to dim it and 1.0f to restore it.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = alpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }
}
