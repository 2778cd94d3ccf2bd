/*
 * Shows the settings screen: a title, a fixed version label, and rows that react to taps. Back
 * closes the screen, the privacy and service rows open WebActivity with a display title and a page
 * address, and the version and about-us rows have empty handlers.
 */
package com.welvitor.funnywalk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.databinding.ActivitySettingsBinding;

public class SettingsActivity extends BaseActivity {

    private ActivitySettingsBinding mBinding;
    private String TAG = SettingsActivity.class.getSimpleName();


    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    public void setBindingView(View view) {
        this.mBinding = DataBindingUtil.bind(view);
    }

    @Override
    public int getResId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        setStatusBarColorPrimary();

    }

    @Override
    public void initData() {
        mBinding.tvTitle.setText("设置");
        mBinding.tvVersionname.setText("V1.0.0");
    }

    @Override
    public void initEvent() {

        // Setting a listener makes the row clickable, so taps give press feedback but trigger no
        // action.
        mBinding.clVersion.setOnClickListener(v -> {

        });

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.clAboutUs.setOnClickListener(v -> {

        });

        mBinding.clPrivate.setOnClickListener(v -> {

            // WebActivity takes the display title first and the page address second; the service
            // row below follows the same order.
            WebActivity.launch(SettingsActivity.this, "隐私政策", "https://www.service.example:18980/funwalk/private");
        });

        mBinding.clService.setOnClickListener(v -> {

            WebActivity.launch(SettingsActivity.this, "服务协议", "https://www.service.example:18980/funwalk/service");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
