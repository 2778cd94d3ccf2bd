/*
 * Shows an air-quality detail screen for the current location: initData stamps the update time and
 * place name, attaches a list adapter, then starts two requests that run independently. The hourly
 * request parses JSON into AQI72HourRep and refills the adapter's list through renderUI. The
 * real-time request posts form parameters and fills in the level, index, tips, a progress value
 * and a level-dependent background and status bar color. Both retry through RetryWithDelay and
 * deliver on the main thread bound to this activity, so their callbacks touch views directly, and
 * their results may arrive in either order.
 */
package com.welvitor.funnywalk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welvitor.funnywalk.MainApplication;
import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.util.Logger;
import com.welvitor.funnywalk.util.net.ApiUrls;
import com.welvitor.funnywalk.util.net.RetryWithDelay;
import com.welvitor.funnywalk.databinding.ActivityAqiDetailBinding;
import com.welvitor.funnywalk.model.aqi.AQI72HourRep;
import com.welvitor.funnywalk.model.aqi.RealTimeAQIRep;
import com.welvitor.funnywalk.ui.adapter.AQI72HourItemAdapter;
import com.rxjava.rxlife.RxLife;

import com.google.gson.Gson;

import http.RequestBuilder;
import http.RequestExecutor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AQIDetailActivity extends BaseActivity {
    private static final String TAG = AQIDetailActivity.class.getSimpleName();
    private ActivityAqiDetailBinding mBinding;
    /**
     * Same list instance handed to the adapter in initData; renderUI mutates it in place rather
     * than reassigning it, so notifyDataSetChanged is enough to show new rows.
     */
    private List<AQI72HourRep.AQIHourlyBean> mAQIHourlyBeanList = new ArrayList<>();
    private AQI72HourItemAdapter mHourItemAdapter;

    @Override
    public int getResId() {
        return R.layout.activity_aqi_detail;
    }

    /**
     * Reads mBinding, so setBindingView must have run before this; the adapter is created before
     * either request starts so renderUI always has one to notify.
     */
    @Override
    public void initData() {
        // The time comes from the device clock when the screen opens, formatted as 24-hour HH:mm
        // after the prefix meaning updated today, not from either response.
        mBinding.tvUpdateTime.setText("更新于今天" + new SimpleDateFormat("HH:mm").format(new Date()));
        mBinding.tvTitle.setText(MainApplication.getInstance().getLocationModel().getLoactionPosition());
        mHourItemAdapter = new AQI72HourItemAdapter(mAQIHourlyBeanList);
        mBinding.recycleView.setAdapter(mHourItemAdapter);
        get72HourAQI();
        getRealTimeAQI();
    }

    @Override
    public void initView() {
        // Starts with the level-1 color, the same one the real-time callback picks for the best
        // level, until a response changes it.
        setStatusBarColor(R.color.aqi_level_1);
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    public void initEvent() {

    }

    private void get72HourAQI() {
        // GET request whose query string carries the city id from the location model and hours=72.
        RequestBuilder request = RequestBuilder.create(ApiUrls.gfUrl + "air/v001/airhourly?areacode=" + MainApplication.getInstance().getLocationModel().getCityId() + "&key=YOUR_API_KEY&hours=72");
        request.get();

        ((RequestExecutor) request).execute()
                .retryWhen(new RetryWithDelay())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    // Gson yields null for an empty body, which renderUI's first check catches.
                    AQI72HourRep aqi72HourRep = new Gson().fromJson(s, AQI72HourRep.class);
                    renderUI(aqi72HourRep);

                    Logger.log(TAG, "请求成功 get72HourAQI = " + s);
                }, e -> {
                    Logger.log(TAG, "请求失败 get72HourAQI = " + e.getMessage());

                });
    }

    private void getRealTimeAQI() {
        RequestBuilder request = RequestBuilder.create(ApiUrls.tianqiUrl);
        request.post();
        RequestExecutor executor = ((RequestExecutor) request);

        // Parameters are added to the executor after post() selects the method, so they travel as
        // form fields of the POST.
        executor.addParam("appid", "YOUR_APP_ID");
        executor.addParam("appsecret", "YOUR_APP_SECRET");
        executor.addParam("version", "v62");
        executor.addParam("cityid", MainApplication.getInstance().getLocationModel().getCityId());


        executor
                .execute()
                .retryWhen(new RetryWithDelay())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    // Everything that reads rep sits inside this try, so a null rep, a missing
                    // field or a non-numeric air value is printed and skipped while the success
                    // log below still runs; text already set before the failing line stays on
                    // screen.
                    try {
                        RealTimeAQIRep rep = new Gson().fromJson(s, RealTimeAQIRep.class);
                        mBinding.tvAqiLevel.setText(rep.getAir_level());
                        // The same air string is parsed on the next line, so a value of 75 gives
                        // progress 75 * 100 / 500 = 15, with integer division dropping fractions
                        // (499 gives 99).
                        mBinding.tvIndexValue.setText(rep.getAir());
                        mBinding.tvSuggestion.setText(rep.getAir_tips());
                        // AQI ranges from 0 to 500, shown as a percentage
                        mBinding.progressView.setProgress(Integer.parseInt(rep.getAir()) * 100 / 500);

                        // The first keyword found in the level text picks one of six color pairs;
                        // text matching none leaves the previous background and status bar color
                        // in place.
                        if (rep.getAir_level().contains("优")) {
                            mBinding.layout.setBackgroundColor(getResources().getColor(R.color.aqi_level_1));
                            setStatusBarColor(R.color.aqi_level_1);
                        } else if (rep.getAir_level().contains("良")) {
                            mBinding.layout.setBackgroundColor(getResources().getColor(R.color.aqi_level_2));
                            setStatusBarColor(R.color.aqi_level_2);
                        } else if (rep.getAir_level().contains("轻度")) {
                            mBinding.layout.setBackgroundColor(getResources().getColor(R.color.aqi_level_3));
                            setStatusBarColor(R.color.aqi_level_3);
                        } else if (rep.getAir_level().contains("中度")) {
                            mBinding.layout.setBackgroundColor(getResources().getColor(R.color.aqi_level_4));
                            setStatusBarColor(R.color.aqi_level_4);
                        } else if (rep.getAir_level().contains("重度")) {
                            mBinding.layout.setBackgroundColor(getResources().getColor(R.color.aqi_level_5));
                            setStatusBarColor(R.color.aqi_level_5);
                        } else if (rep.getAir_level().contains("严重")) {
                            mBinding.layout.setBackgroundColor(getResources().getColor(R.color.aqi_level_6));
                            setStatusBarColor(R.color.aqi_level_6);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Logger.log(TAG, "请求成功 getRealTimeAQI = " + s);
                }, e -> {
                    Logger.log(TAG, "请求失败 getRealTimeAQI = " + e.getMessage());

                });
    }


    /**
     * Starts the screen with no extras; the location is read from MainApplication later, in
     * initData.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, AQIDetailActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Both null checks return early and leave the rows already in the list untouched.
     */
    private void renderUI(AQI72HourRep rep) {
        if (rep == null) {
            Logger.log(TAG, "rep == null");
            return;
        }

        if (rep.getResult() == null) {
            Logger.log(TAG, "rep.getResult() == null");
            return;
        }

        // Clearing first makes each response replace the rows instead of appending to them.
        mAQIHourlyBeanList.clear();
        mAQIHourlyBeanList.addAll(rep.getResult().getAqi_hourly_fcst());
        mHourItemAdapter.notifyDataSetChanged();
    }
}
