/*
 * Shows a greeting chosen by the current hour and wires four cards and a settings icon to their
 * own screens. Step update events reach this fragment but are ignored, and every view is reached
 * through the binding created in setDataBindingView.
 */
package com.welvitor.funnywalk.ui.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.databinding.FragmentNewsBinding;
import com.welvitor.funnywalk.model.event.UpdateStepEvent;
import com.welvitor.funnywalk.ui.activity.ActivityDistanceCount;
import com.welvitor.funnywalk.ui.activity.ActivityEnergyCount;
import com.welvitor.funnywalk.ui.activity.ActivityStepCount;
import com.welvitor.funnywalk.ui.activity.ActivityStepRecordCount;
import com.welvitor.funnywalk.ui.activity.SettingsActivity;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseFragment {
    private FragmentNewsBinding mBinding;

    @Override
    public int getResId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setCurrTimeTv();
    }

    /**
     * Hours 0 to 11 give the morning line, 12 to 13 noon, 14 to 17 afternoon, 18 to 23 evening;
     * the text is set once in initData.
     */
    private void setCurrTimeTv() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            mBinding.tvCurrTime.setText("早上好！一日之际在于晨");
        } else if (hour < 14) {
            mBinding.tvCurrTime.setText("中午好！小睡15分钟下午更精神");
        } else if (hour < 18) {
            mBinding.tvCurrTime.setText("下午好！别忘记喝杯水");
        } else {
            mBinding.tvCurrTime.setText("晚上好！洗去一天的疲倦，明天会更好");
        }
    }

    @Override
    public void initEvent() {
        // Each card opens its own statistics screen from the hosting activity.
        mBinding.ivSetting.setOnClickListener(view -> SettingsActivity.launch(getActivity()));
        mBinding.viewWhiteCornor1.setOnClickListener(view -> ActivityStepCount.launch(getActivity()));
        mBinding.viewWhiteCornor2.setOnClickListener(view -> ActivityDistanceCount.launch(getActivity()));
        mBinding.viewWhiteCornor3.setOnClickListener(view -> ActivityStepRecordCount.launch(getActivity()));
        mBinding.viewWhiteCornor4.setOnClickListener(view -> ActivityEnergyCount.launch(getActivity()));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateStepEvent event) {
    }

    @Override
    public void initImmersionBar() {
        setStatusBarColorPrimary();
    }

    @Override
    public void setDataBindingView(View view) {
        // The views are reached through mBinding, which stays null until this binds them.
        mBinding = DataBindingUtil.bind(view);
    }
}
