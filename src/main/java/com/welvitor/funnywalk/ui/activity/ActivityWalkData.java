/*
 * Reads today's stored step count and extra steps from MmkvStore once, in initData, and writes
 * three texts that nothing refreshes while the screen stays open. Distance and energy come from
 * WalkingActivity's static helpers fed the stored count only, so the extra steps change the step
 * figure alone.
 */
package com.welvitor.funnywalk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.databinding.ActivityWalkDataBinding;
import com.welvitor.funnywalk.util.MmkvStore;

/**
 * Shown after a walk of 50 m or more: today's steps (stored count plus the extra steps), and the
 * distance and energy of the stored count, as the home tab shows them.
 */
public class ActivityWalkData extends BaseActivity {
    private ActivityWalkDataBinding mBinding;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityWalkData.class));
    }

    @Override
    public int getResId() {
        return R.layout.activity_walk_data;
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    public void initView() {
        setStatusBarColorPrimary();
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "DINBold.ttf");
        mBinding.tvStepCount.setTypeface(typeFace);
        mBinding.tvDistance.setTypeface(typeFace);
        mBinding.tvEnergy.setTypeface(typeFace);
    }

    @Override
    public void initData() {
        // Read once so all three texts come from the same reading; e.g. a stored 32 with 100 extra
        // shows 132 steps, while distance and energy are worked out from 32.
        int todayCount = MmkvStore.getTodayCount();
        // The sum is made a String first, since setText with a bare int would look it up as a
        // resource id.
        mBinding.tvStepCount.setText("" + (todayCount + MmkvStore.getAdditionToday()));
        mBinding.tvDistance.setText(WalkingActivity.getDistanceByStep(todayCount));
        mBinding.tvEnergy.setText(WalkingActivity.getCalorieByStep(todayCount));
    }

    @Override
    public void initEvent() {
        mBinding.ivBack.setOnClickListener(v -> finish());
    }
}
