/*
 * Shows walking step totals under three tabs, week, month and all, that switch which of fifteen
 * fixed StepRecordModel entries the list displays. initView builds the tab bar and creates the
 * list adapter over currDataList, and initData then fills the records and selects the first tab.
 * Because switchPages notifies that adapter, initView must run before initData. Tab clicks move
 * the indicator through FragmentContainerHelper and call switchPages, which refills the shared
 * list in place. Only the seventh record holds a live value, today's count from MmkvStore; the
 * others are constants.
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
import com.welvitor.funnywalk.util.MmkvStore;
import com.welvitor.funnywalk.databinding.ActivityDistanceCountBinding;
import com.welvitor.funnywalk.model.StepRecordModel;
import com.welvitor.funnywalk.ui.adapter.DistanceCountAdapter;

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

public class ActivityDistanceCount extends BaseActivity {
    private ActivityDistanceCountBinding mBinding;
    private String TAG = ActivityDistanceCount.class.getSimpleName();
    /**
     * Tab labels meaning week, month and all; their order matches the indices switchPages handles
     * (0, 1, 2).
     */
    private static final String[] CHANNELS = new String[]{"周", "月", "全部"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private DistanceCountAdapter distanceCountAdapter;
    /**
     * The list the adapter is built with; switchPages clears and refills this instance rather than
     * replacing it.
     */
    private List<StepRecordModel> currDataList = new ArrayList<>();

    /**
     * Fifteen records, each a walk count and a millisecond timestamp; records 8 to 14 reuse the
     * timestamps of records 1 to 7, and record 15 shares record 14's.
     */
    StepRecordModel stepRecordModel1, stepRecordModel2, stepRecordModel3, stepRecordModel4, stepRecordModel5, stepRecordModel6, stepRecordModel7,
            stepRecordModel8, stepRecordModel9, stepRecordModel10, stepRecordModel11, stepRecordModel12, stepRecordModel13, stepRecordModel14, stepRecordModel15;

    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    @Override
    public int getResId() {
        return R.layout.activity_distance_count;
    }

    @Override
    public void initData() {
        //测试数据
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
        stepRecordModel1.setWalkTime(1602123057000l);

        stepRecordModel2.setWalkCount(1000);
        stepRecordModel2.setWalkTime(1602209457000l);

        stepRecordModel3.setWalkCount(500);
        stepRecordModel3.setWalkTime(1602295857000l);

        stepRecordModel4.setWalkCount(300);
        stepRecordModel4.setWalkTime(1602382257000l);

        stepRecordModel5.setWalkCount(2000);
        stepRecordModel5.setWalkTime(1602468657000l);

        stepRecordModel6.setWalkCount(1000);
        stepRecordModel6.setWalkTime(1602555057000l);

        // The value is read once, when initData runs, so the count shown does not follow later
        // steps while the screen stays open.
        stepRecordModel7.setWalkCount(MmkvStore.getTodayCount());
        stepRecordModel7.setWalkTime(1602641457000l);

        // Records from here on appear only in the month and all tabs; record 8 pairs record 1's
        // timestamp with a different count.
        stepRecordModel8.setWalkCount(4000);
        stepRecordModel8.setWalkTime(1602123057000l);

        stepRecordModel9.setWalkCount(1000);
        stepRecordModel9.setWalkTime(1602209457000l);

        stepRecordModel10.setWalkCount(500);
        stepRecordModel10.setWalkTime(1602295857000l);

        stepRecordModel11.setWalkCount(300);
        stepRecordModel11.setWalkTime(1602382257000l);

        stepRecordModel12.setWalkCount(2000);
        stepRecordModel12.setWalkTime(1602468657000l);

        stepRecordModel13.setWalkCount(1000);
        stepRecordModel13.setWalkTime(1602555057000l);

        stepRecordModel14.setWalkCount(10000);
        stepRecordModel14.setWalkTime(1602641457000l);
        // Records 7, 14 and 15 share one timestamp, so the all tab lists that time three times
        // with different counts.
        stepRecordModel15.setWalkCount(20000);
        stepRecordModel15.setWalkTime(1602641457000l);

        // Fills the list for the week tab; the indicator was already moved to tab 0 in initView.
        switchPages(0);
    }

    @Override
    public void initEvent() {
        mBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        setStatusBarColorPrimary();
        // Font loaded from the app's assets folder and applied only to the step count text.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "DINBold.ttf");
        mBinding.tvStepCount.setTypeface(fontFace);

        // initIndicator attaches the helper to the indicator, which has to happen before
        // handlePageSelected so the first selection reaches it; the false argument skips the
        // scroll animation.
        initIndicator();
        mFragmentContainerHelper.handlePageSelected(0, false);
        // Must exist before initData calls switchPages, which notifies this adapter.
        distanceCountAdapter = new DistanceCountAdapter(currDataList);
        mBinding.recycleView.setAdapter(distanceCountAdapter);
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    private void initIndicator() {
        mBinding.magicIndicator.setBackgroundResource(R.drawable.tab_bar_shape);
        mBinding.magicIndicator.c(0);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the bar's width instead of sizing
        // each to its text.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is assigned at declaration and never reassigned, so this returns 3.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator fills the bar's height minus one dip at top and bottom: with a
                // density of 2, padding is 2 px, so a 60 px height gives a 56 px line with a 28 px
                // radius, a pill shape.
                float height = context.getResources().getDimension(R.dimen.normal_30);
                float padding = UIUtil.dip2px(context, 1d);
                float lineHeight = height - padding * 2;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(padding);
                // A single color, so the indicator stays the same color on every tab.
                indicator.setColors(getResources().getColor(R.color.black_white));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                // The badge wrapper holds the clip title; no badge is ever set on it here.
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(position));
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.black78));
                // Text is drawn in black78, and white where the indicator lies under it, so the
                // selected label shows white on the pill.
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the indicator with the default animation, then swaps the list
                        // contents; the position captured here is the tab's index, 0 to 2.
                        mFragmentContainerHelper.handlePageSelected(position);
                        switchPages(position);
                    }
                });
                titleView.setInnerPagerTitleView(clipPagerTitleView);
                return titleView;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Attaching lets handlePageSelected drive the indicator without a ViewPager.
        mFragmentContainerHelper.attachMagicIndicator(mBinding.magicIndicator);
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ActivityDistanceCount.class);
        activity.startActivity(intent);
    }

    /**
     * Each tab shows a prefix of the same records: index 0 shows records 1 to 7, index 1 shows 1
     * to 10, and index 2 shows all 15.
     */
    private void switchPages(int index) {
        switch (index) {
            case 0:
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
        // Runs for any index; one outside 0 to 2 matches no case, so the list stays as it was and
        // only the refresh happens.
        distanceCountAdapter.notifyDataSetChanged();
    }
}
