/*
 * Lets the user enter a target step count. initData loads any value stored under TARGET_STEP into
 * the field. Save parses the field, posts a TargetStepEvent, stores the number as a string and
 * closes the screen; an empty field saves 0.
 */
package com.welvitor.funnywalk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.databinding.ActivitySetTargetstepBinding;
import com.welvitor.funnywalk.model.event.TargetStepEvent;
import com.welvitor.funnywalk.data.SaveInfoStore;

import org.greenrobot.eventbus.EventBus;

public class SetTargetStepActivity extends BaseActivity {

    private static final String TAG = SetTargetStepActivity.class.getSimpleName();
    private ActivitySetTargetstepBinding mBinding;


    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SetTargetStepActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setBindingView(View view) {
        this.mBinding = DataBindingUtil.bind(view);
    }

    @Override
    public int getResId() {
        return R.layout.activity_set_targetstep;
    }

    @Override
    public void initView() {
        setStatusBarTranParent();

        // The typeface is loaded from the assets file each time this screen is created.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "DINBold.ttf");//根据路径得到Typeface

        mBinding.etTargetStep.setTypeface(typeface);
    }

    @Override
    public void initData() {
        String target_step = SaveInfoStore.getInstance().getString(TARGET_STEP);
        // Only a non-empty stored value is shown; otherwise the field keeps its layout default.
        if (target_step != null && !target_step.equals("")) {
            mBinding.etTargetStep.setText(target_step);
        }
        mBinding.tvTitle.setText("请输入目标步数");
    }

    @Override
    public void initEvent() {
        mBinding.ivBack.setOnClickListener(v -> {
            finish();
        });

        mBinding.tvSave.setOnClickListener(v -> {

            int targetStep = 0;
            // Blank or whitespace-only input becomes 0, and " 8000 " is trimmed and parsed to
            // 8000. Text that parseInt cannot read throws NumberFormatException inside this
            // listener.
            if (!mBinding.etTargetStep.getText().toString().trim().equals(""))
                targetStep = Integer.parseInt(mBinding.etTargetStep.getText().toString().trim());

            // The event is posted before the store is written, so subscribers get the new value
            // first.
            EventBus.getDefault().post(new TargetStepEvent(targetStep)); //发送更新步数事件

            saveStepToLocal(targetStep);
            finish();
        });

    }

    private void saveStepToLocal(int targetStep) {

        // Stored as a decimal string, for example 8000 becomes "8000", which is the form initData
        // reads back into the field.
        SaveInfoStore.getInstance().putString(TARGET_STEP, targetStep + "");
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }


}
