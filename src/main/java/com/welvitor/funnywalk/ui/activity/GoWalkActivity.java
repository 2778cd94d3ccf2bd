/*
 * Shows a two-page walk chooser and a real-time air-quality panel. The first page is an
 * OutDoorsFragment and the second a CalendarFragment, with a tab indicator bound to the ViewPager.
 * initView creates the pager adapter over the still-empty mFragments list and builds the
 * indicator; initData then fills that list and notifies the adapter, so BaseActivity's hook order
 * matters here. The air request sends the city id from the application's location model, parses
 * the JSON reply, and shows the air text plus at most one of six level icons. Tapping start passes
 * the current page's title to WalkingActivity.
 */
package com.welvitor.funnywalk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.MainApplication;
import com.welvitor.funnywalk.databinding.ActivityGoWalkBinding;
import com.welvitor.funnywalk.model.aqi.RealTimeAQIRep;
import com.welvitor.funnywalk.ui.adapter.FragmentViewPagerAdapter;
import com.welvitor.funnywalk.ui.fragment.CalendarFragment;
import com.welvitor.funnywalk.ui.fragment.OutDoorsFragment;
import com.welvitor.funnywalk.util.Logger;
import com.welvitor.funnywalk.util.net.ApiUrls;
import com.welvitor.funnywalk.util.net.RetryWithDelay;
import com.rxjava.rxlife.RxLife;

import http.RequestBuilder;
import http.RequestExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class GoWalkActivity extends BaseActivity {

    private ActivityGoWalkBinding mBinding;

    private static final String[] CHANNELS = new String[]{"户外走", "室内走"};
    /**
     * Title i labels pager page i, and the same string is what start sends to WalkingActivity.
     * Arrays.asList gives a fixed-size list backed by CHANNELS.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> mFragments = new ArrayList<>();

    private FragmentViewPagerAdapter fragmentViewPagerAdapter;

    private String TAG = GoWalkActivity.class.getSimpleName();
    /**
     * Index into mDataList of the title sent to WalkingActivity: the page shown when start is
     * tapped.
     */
    private int currPosition = 0;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, GoWalkActivity.class));
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    public int getResId() {
        return R.layout.activity_go_walk;
    }

    @Override
    public void initView() {
        setStatusBarColorPrimary();
        initViewPager();
        initMagicIndicator();
    }

    @Override
    public void initData() {
        // The order must match CHANNELS so that title i labels page i. The adapter holds this same
        // list, so adding here and notifying it is what makes the pages appear.
        mFragments.add(new OutDoorsFragment());
        mFragments.add(new CalendarFragment());
        fragmentViewPagerAdapter.notifyDataSetChanged();

        // Runs after the pages exist. The reply updates views through mBinding, which
        // setBindingView assigned before any hook ran.
        getRealTimeAQI();
    }

    private void getRealTimeAQI() {

        RequestBuilder httpRequest = RequestBuilder.create(ApiUrls.tianqiUrl);
        httpRequest.post();
        // The builder is cast to RequestExecutor to add form parameters and execute. cityid is
        // read from the location model at call time, not cached.
        RequestExecutor request = (RequestExecutor) httpRequest;
        request.addParam("appid", "YOUR_APP_ID");
        request.addParam("appsecret", "YOUR_APP_SECRET");
        request.addParam("version", "v62");
        request.addParam("cityid", MainApplication.getInstance().getLocationModel().getCityId());

        Gson gson = new Gson();

        // retryWhen resubscribes after an error following RetryWithDelay's policy. RxLife.toMain
        // delivers results on the main thread and ties the subscription to this activity's
        // lifecycle, so the callbacks do not run after the activity is destroyed.
        request.execute().retryWhen(new RetryWithDelay()).to(RxLife.toMain(this)).subscribe(realTimeAQI -> {
                    try {
                        RealTimeAQIRep rep = gson.fromJson(realTimeAQI, RealTimeAQIRep.class);
                        mBinding.tvAqi.setText(rep.getAir());

                        // All six icons are hidden first, so at most one is visible after each
                        // reply.
                        mBinding.iv1.setVisibility(View.INVISIBLE);
                        mBinding.iv2.setVisibility(View.INVISIBLE);
                        mBinding.iv3.setVisibility(View.INVISIBLE);
                        mBinding.iv4.setVisibility(View.INVISIBLE);
                        mBinding.iv5.setVisibility(View.INVISIBLE);
                        mBinding.iv6.setVisibility(View.INVISIBLE);


                        Logger.log(TAG, "空气质量等级为 " + rep.getAir_level());
                        // The checks run in order and the first matching word wins. A level that
                        // matches none leaves all six icons hidden. For example, a level
                        // containing "中度" shows only iv4.
                        if (rep.getAir_level().contains("优")) {
                            mBinding.iv1.setVisibility(View.VISIBLE);
                        } else if (rep.getAir_level().contains("良")) {
                            mBinding.iv2.setVisibility(View.VISIBLE);
                        } else if (rep.getAir_level().contains("轻度")) {
                            mBinding.iv3.setVisibility(View.VISIBLE);
                        } else if (rep.getAir_level().contains("中度")) {
                            mBinding.iv4.setVisibility(View.VISIBLE);
                        } else if (rep.getAir_level().contains("重度")) {
                            mBinding.iv5.setVisibility(View.VISIBLE);
                        } else if (rep.getAir_level().contains("严重")) {
                            mBinding.iv6.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger.log(TAG, "请求成功 getRealTimeAQI = " + realTimeAQI);


                }
                , e -> Logger.log(TAG, "请求失败 getRealTimeAQI = " + e.getMessage()));
    }

    @Override
    public void initEvent() {
        mBinding.ivBack.setOnClickListener(v -> {
            finish();
        });

        mBinding.ivStart.setOnClickListener(v -> {
            // The page is read at tap time, so both swipes and title taps are reflected. For
            // example, if the second page is showing, "室内走" is sent.
            currPosition = mBinding.viewPager.getCurrentItem();
            WalkingActivity.launch(GoWalkActivity.this, mDataList.get(currPosition));
        });

        mBinding.viewAirLevel.setOnClickListener(v -> {
            AQIDetailActivity.launch(GoWalkActivity.this);
        });

    }

    private void initViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(fm, mFragments);
        mBinding.viewPager.setAdapter(fragmentViewPagerAdapter);
    }


    private void initMagicIndicator() {
        mBinding.magicIndicator.c(0);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from CHANNELS, which must equal the size of mFragments so that
                // every title has a page.
                return CHANNELS.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 12));
                indicator.setLineHeight(8f);
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(position));
                simplePagerTitleView.setNormalColor(Color.parseColor("#B3FFFFFF"));


                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title tap moves the pager. ViewPagerHelper.bind below feeds pager
                        // scrolling and selection back into the indicator, so the two stay in
                        // step.
                        mBinding.viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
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
