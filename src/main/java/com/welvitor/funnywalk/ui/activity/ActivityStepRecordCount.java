package com.welvitor.funnywalk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.databinding.ActivityStepRecordCountBinding;
import com.welvitor.funnywalk.model.StepRecordModel;
import com.welvitor.funnywalk.ui.adapter.StepRecordCountAdapter;
import com.welvitor.funnywalk.util.MmkvStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Walk record screen, the News tab's third card. Its records are fixed sample values built in
 * initData, as on the sibling count screens; only the last one reads today's stored count.
 */
public class ActivityStepRecordCount extends BaseActivity {
    private ActivityStepRecordCountBinding mBinding;

    /**
     * The same instance is handed to the adapter in initView, so initData fills it in place.
     */
    private List<StepRecordModel> currDataList = new ArrayList<>();
    private StepRecordCountAdapter stepRecordCountAdapter;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityStepRecordCount.class));
    }

    @Override
    public int getResId() {
        return R.layout.activity_step_record_count;
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    public void initView() {
        setStatusBarColorPrimary();
        stepRecordCountAdapter = new StepRecordCountAdapter(currDataList);
        mBinding.recycleView.setAdapter(stepRecordCountAdapter);
    }

    /**
     * Seven walks a day apart, with the walk times of the sibling screens' week tab; the last is
     * today's, with the count read once from MmkvStore.
     */
    @Override
    public void initData() {
        long[] walkTimes = {1602123057000L, 1602209457000L, 1602295857000L, 1602382257000L,
                1602468657000L, 1602555057000L, 1602641457000L};
        int[] walkCounts = {0, 1000, 500, 300, 2000, 1000, MmkvStore.getTodayCount()};
        String[] moveTimes = {"00:00:00", "00:12:30", "00:06:15", "00:03:45", "00:25:00",
                "00:12:30", "00:20:00"};
        for (int i = 0; i < walkTimes.length; i++) {
            StepRecordModel stepRecordModel = new StepRecordModel();
            stepRecordModel.setWalkCount(walkCounts[i]);
            stepRecordModel.setWalkTime(walkTimes[i]);
            stepRecordModel.setMovmeTime(moveTimes[i]);
            stepRecordModel.setMoveSpeed("20′34″");
            currDataList.add(stepRecordModel);
        }
        stepRecordCountAdapter.notifyDataSetChanged();
    }

    @Override
    public void initEvent() {
        mBinding.ivBack.setOnClickListener(v -> finish());
    }
}
