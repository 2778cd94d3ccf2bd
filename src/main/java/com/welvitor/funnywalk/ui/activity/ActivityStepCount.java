/*
 * Shows a screen of daily step records, where a week, month or all tab decides how many of fifteen
 * fixed records a list shows. setBindingView stores the binding before anything else runs.
 * initView builds the tab bar and creates todayStepCountAdapter, and initData creates the records
 * and fills the list for the first tab. Tapping a title moves the highlight through
 * mFragmentContainerHelper and calls switchPages, which refills currDataList in place and notifies
 * the adapter.
 */
package com.welvitor.funnywalk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.databinding.ActivityStepCountBinding;
import com.welvitor.funnywalk.model.StepRecordModel;
import com.welvitor.funnywalk.ui.adapter.TodayStepCountAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ActivityStepCount extends BaseActivity {
    private ActivityStepCountBinding mBinding;
    private String TAG = ActivityStepCount.class.getSimpleName();

    /**
     * The order of these labels fixes the indices 0, 1 and 2 that switchPages handles.
     */
    private static final String[] CHANNELS = new String[]{"周", "月", "全部"};
    /**
     * A fixed-size view over CHANNELS, so getCount always sees three titles.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * The only list passed to todayStepCountAdapter; it is refilled in place and never replaced.
     */
    private List<StepRecordModel> currDataList = new ArrayList<>();
    /**
     * Without a ViewPager, this helper is what moves the indicator highlight when a title is
     * tapped.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    /**
     * The records shared by all tabs; they are created in initData, and switchPages adds them
     * before then would put nulls in the list.
     */
    StepRecordModel stepRecordModel1;
    StepRecordModel stepRecordModel2;
    StepRecordModel stepRecordModel3;
    StepRecordModel stepRecordModel4;
    StepRecordModel stepRecordModel5;
    StepRecordModel stepRecordModel6;
    StepRecordModel stepRecordModel7;
    StepRecordModel stepRecordModel8;
    StepRecordModel stepRecordModel9;
    StepRecordModel stepRecordModel10;
    StepRecordModel stepRecordModel11;
    StepRecordModel stepRecordModel12;
    StepRecordModel stepRecordModel13;
    StepRecordModel stepRecordModel14;
    StepRecordModel stepRecordModel15;

    /**
     * This is created in initView, and switchPages calls it, so it must exist before initData
     * runs.
     */
    private TodayStepCountAdapter todayStepCountAdapter;

    /**
     * Builds fifteen records with fixed counts and times, then shows tab 0. Unlike the energy
     * screen, record 7 here has a fixed count of 8000.
     */
    @Override
    public void initData() {
        stepRecordModel1 = new StepRecordModel();
        stepRecordModel2 = new StepRecordModel();
        stepRecordModel3 = new StepRecordModel();
        stepRecordModel4 = new StepRecordModel();
        stepRecordModel5 = new StepRecordModel();
        stepRecordModel6 = new StepRecordModel();
        stepRecordModel7 = new StepRecordModel();
        stepRecordModel8 = new StepRecordModel();
        stepRecordModel9 = new StepRecordModel();
        stepRecordModel10 = new StepRecordModel();
        stepRecordModel11 = new StepRecordModel();
        stepRecordModel12 = new StepRecordModel();
        stepRecordModel13 = new StepRecordModel();
        stepRecordModel14 = new StepRecordModel();
        stepRecordModel15 = new StepRecordModel();

        stepRecordModel1.setWalkCount(0);
        // Times for records 1 to 7 step up by 86400000 each, so the week tab lists seven evenly
        // spaced entries.
        stepRecordModel1.setWalkTime(1602123057000L);
        stepRecordModel2.setWalkCount(1000);
        stepRecordModel2.setWalkTime(1602209457000L);
        stepRecordModel3.setWalkCount(500);
        stepRecordModel3.setWalkTime(1602295857000L);
        stepRecordModel4.setWalkCount(300);
        stepRecordModel4.setWalkTime(1602382257000L);
        stepRecordModel5.setWalkCount(2000);
        stepRecordModel5.setWalkTime(1602468657000L);
        stepRecordModel6.setWalkCount(1000);
        stepRecordModel6.setWalkTime(1602555057000L);
        stepRecordModel7.setWalkCount(8000);
        stepRecordModel7.setWalkTime(1602641457000L);
        stepRecordModel8.setWalkCount(4000);
        // Records 8 to 14 reuse the times of records 1 to 7, so the month and all tabs show each
        // time twice.
        stepRecordModel8.setWalkTime(1602123057000L);
        stepRecordModel9.setWalkCount(1000);
        stepRecordModel9.setWalkTime(1602209457000L);
        stepRecordModel10.setWalkCount(500);
        stepRecordModel10.setWalkTime(1602295857000L);
        stepRecordModel11.setWalkCount(300);
        stepRecordModel11.setWalkTime(1602382257000L);
        stepRecordModel12.setWalkCount(2000);
        stepRecordModel12.setWalkTime(1602468657000L);
        stepRecordModel13.setWalkCount(1000);
        stepRecordModel13.setWalkTime(1602555057000L);
        stepRecordModel14.setWalkCount(10000);
        stepRecordModel14.setWalkTime(1602641457000L);
        // Record 15 copies both the count and the time of record 3.
        stepRecordModel15.setWalkCount(500);
        stepRecordModel15.setWalkTime(1602295857000L);

        // Requires todayStepCountAdapter to be non-null, because switchPages notifies it at the
        // end.
        switchPages(0);
    }

    /**
     * Tapping the back icon finishes this activity.
     */
    @Override
    public void initEvent() {
        mBinding.ivBack.setOnClickListener(
                v->{
                    finish();
                }
        );
    }

    /**
     * 初始化Magic Indicator
     */
    private void initIndicator() {
        mBinding.magicIndicator.setBackgroundResource(R.drawable.tab_bar_shape);
        // The bar gets its background drawable before the navigator is attached.
        mBinding.magicIndicator.c(0);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode gives the three titles equal shares of the bar width.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is set when the field is declared and never cleared, so the count is
                // 3.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                // Example: a 30px navigator height with a 1dp border of 3px gives a 24px highlight
                // line.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                // Half the height makes a fully rounded pill; in the example the radius is 12px.
                indicator.setRoundRadius(lineHeight / 2);
                // Moving the line down by one border width keeps equal 3px gaps above and below in
                // the example.
                indicator.setYOffset(borderWidth);
                indicator.setColors(getResources().getColor(R.color.text_white));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // index is the title's position, so the label text and the page chosen by the tap
                // stay paired.
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.bg_light_blue));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The highlight moves first, and switchPages then swaps the rows, keeping
                        // the tab and the list in step.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                return badgePagerTitleView;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Attaching after setNavigator lets the helper's later selection calls animate this
        // navigator.
        mFragmentContainerHelper.attachMagicIndicator(mBinding.magicIndicator);
    }

    /**
     * Opens the screen with an intent that carries no extras.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, ActivityStepCount.class);
        context.startActivity(intent);
    }

    /**
     * Index 0 lists records 1 to 7, index 1 lists records 1 to 10, and index 2 lists all 15. An
     * index outside 0 to 2 keeps the previous rows.
     */
    private void switchPages(int index) {
        //        采取刷新配列数据的形式
        switch (index) {
            case 0:
                // Clearing first means that tapping the same tab twice leaves 7, 10 or 15 rows,
                // not double that.
                currDataList.clear();
                currDataList.add(stepRecordModel1);
                currDataList.add(stepRecordModel2);
                currDataList.add(stepRecordModel3);
                currDataList.add(stepRecordModel4);
                currDataList.add(stepRecordModel5);
                currDataList.add(stepRecordModel6);
                currDataList.add(stepRecordModel7);
                break;
            case 1:
                currDataList.clear();
                currDataList.add(stepRecordModel1);
                currDataList.add(stepRecordModel2);
                currDataList.add(stepRecordModel3);
                currDataList.add(stepRecordModel4);
                currDataList.add(stepRecordModel5);
                currDataList.add(stepRecordModel6);
                currDataList.add(stepRecordModel7);
                currDataList.add(stepRecordModel8);
                currDataList.add(stepRecordModel9);
                currDataList.add(stepRecordModel10);
                break;
            case 2:
                currDataList.clear();
                currDataList.add(stepRecordModel1);
                currDataList.add(stepRecordModel2);
                currDataList.add(stepRecordModel3);
                currDataList.add(stepRecordModel4);
                currDataList.add(stepRecordModel5);
                currDataList.add(stepRecordModel6);
                currDataList.add(stepRecordModel7);
                currDataList.add(stepRecordModel8);
                currDataList.add(stepRecordModel9);
                currDataList.add(stepRecordModel10);
                currDataList.add(stepRecordModel11);
                currDataList.add(stepRecordModel12);
                currDataList.add(stepRecordModel13);
                currDataList.add(stepRecordModel14);
                currDataList.add(stepRecordModel15);
                break;
        }

        // The adapter is notified after any index, including one that changed nothing.
        todayStepCountAdapter.notifyDataSetChanged();
    }


    /**
     * Sets up the title font, the tab bar and the adapter; this must come before initData.
     */
    @Override
    public void initView() {
        setStatusBarColorPrimary();
        // Typeface.createFromAsset throws a RuntimeException if DINBold.ttf is not in assets.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "DINBold.ttf");

        mBinding.tvStepCount.setTypeface(typeFace);
        initIndicator();
        // Selects tab 0 without animation so that the highlight matches the rows that initData
        // shows.
        mFragmentContainerHelper.handlePageSelected(0, false);
        // The adapter starts on the empty list; switchPages fills it later and notifies it.
        todayStepCountAdapter = new TodayStepCountAdapter(currDataList);
        mBinding.recycleView.setAdapter(todayStepCountAdapter);
    }

    /**
     * This stores the binding that initView and initEvent read, so it has to run first.
     */
    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    /**
     * This is the layout that the binding passed to setBindingView is built from.
     */
    @Override
    public int getResId() {
        return R.layout.activity_step_count;
    }
}
