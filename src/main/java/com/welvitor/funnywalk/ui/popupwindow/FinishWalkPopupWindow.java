/*
 * Shows a full-screen popup from the pop_finish_walk layout, centred over a BaseActivity, and
 * forwards taps on its submit view to a caller's callback. The base constructor has already set
 * the context and size; the local initPopup then inflates the content and binds it.
 */
package com.welvitor.funnywalk.ui.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.callback.VoidCallback;
import com.welvitor.funnywalk.databinding.PopFinishWalkBinding;
import com.welvitor.funnywalk.ui.activity.BaseActivity;

public class FinishWalkPopupWindow extends BasePopupWindow {
    private PopFinishWalkBinding binding;
    public FinishWalkPopupWindow(Context context) {
        super(context);
        initPopup(context);
    }

    public FinishWalkPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPopup(context);
    }

    public FinishWalkPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPopup(context);
    }
    /**
     * This method is private, so it does not override the base initPopup. Both run, the base one
     * first from super(...).
     */
    private void initPopup(Context context) {
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        final View view = LayoutInflater.from(context).inflate(R.layout.pop_finish_walk, null);
        // The show method reads tvSubmit from this binding.
        binding = DataBindingUtil.bind(view);
        setContentView(view);
        setAnimationStyle(R.style.popupWindowAnimation);
    }

    @Override
    void onPopupDismissed() {

    }
    public void show(VoidCallback callback){
        // Offsets are in pixels, so y = -20 places the popup 20 pixels above centre. The context
        // must be a BaseActivity.
        this.showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.CENTER, 0, -20);
        setWindowAlpha(0.2f);
        binding.tvSubmit.setOnClickListener(v->callback.onDone());
    }
}
