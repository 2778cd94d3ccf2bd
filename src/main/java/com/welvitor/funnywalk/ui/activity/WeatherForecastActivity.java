/*
 * Shows a multi-day forecast for the current city. initData binds ForecastAdapter to mList, then
 * getWeather posts the app id, secret, version and city id to the weather endpoint. Gson parses
 * the JSON reply into DaysWeatherRep. renderUI then refills the shared list in place, notifies the
 * adapter and picks the page background from the first day's weather code.
 */
package com.welvitor.funnywalk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.welvitor.funnywalk.MainApplication;
import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.util.Logger;
import com.welvitor.funnywalk.util.net.ApiUrls;
import com.welvitor.funnywalk.util.net.RetryWithDelay;
import com.welvitor.funnywalk.databinding.ActivityWeatherForecastBinding;
import com.welvitor.funnywalk.model.aqi.DaysWeatherRep;
import com.welvitor.funnywalk.ui.adapter.ForecastAdapter;
import com.rxjava.rxlife.RxLife;

import http.RequestBuilder;
import http.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

public class WeatherForecastActivity extends BaseActivity {

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WeatherForecastActivity.class);
        activity.startActivity(intent);
    }

    private ActivityWeatherForecastBinding mBinding;
    private ForecastAdapter mForecastAdapter;

    private static final String TAG = WeatherForecastActivity.class.getSimpleName();

    @Override
    public int getResId() {
        return R.layout.activity_weather_forecast;
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<DaysWeatherRep.WeatherForecastData> mList = new ArrayList<>();

    @Override
    public void initData() {
        // The adapter is set before the request starts, so renderUI always has one to notify.
        mForecastAdapter = new ForecastAdapter(mList);
        mBinding.recycleView.setAdapter(mForecastAdapter);

        getWeather();
    }

    @Override
    public void initView() {
        setStatusBarTranParent();
    }

    @Override
    public void initEvent() {
        mBinding.ivBack.setOnClickListener(view -> finish());
    }


    private void getWeather() {
        String apiUrl = ApiUrls.tianqiUrl;
        String appId = "YOUR_APP_ID";
        String appSecret = "YOUR_APP_SECRET";
        String version = "v9";
        // The city id comes from the location model held by MainApplication; the request is sent
        // with whatever value it holds at this moment.
        String cityId = MainApplication.getInstance().getLocationModel().getCityId();
        RequestBuilder request = RequestBuilder.create(apiUrl);
        request.post();
        // addParam and execute are on RequestExecutor, so the builder is used through that cast.
        RequestExecutor param = (RequestExecutor) request;
        param.addParam("appid", appId);
        param.addParam("appsecret", appSecret);
        param.addParam("version", version);
        param.addParam("cityid", cityId);
        // Retries go through RetryWithDelay, and the stream is bound to this activity through
        // RxLife.toMain(this). Failures are only logged, so the list keeps its previous contents.
        param.execute()
                .retryWhen(new RetryWithDelay())
                .to(RxLife.toMain(this))
                .subscribe(json -> {
                    renderUI(new Gson().fromJson(json, DaysWeatherRep.class));
                    Logger.log(TAG, "请求成功 getRealTimeAQI = " + json);
                }, throwable -> {
                    Logger.log(TAG, "请求失败 getRealTimeAQI = " + throwable.getMessage());
                });
    }

    private void renderUI(DaysWeatherRep rep) {
        // Replaces rather than appends, so a second response does not duplicate rows.
        mList.clear();
        mList.addAll(rep.getData());
        mForecastAdapter.notifyDataSetChanged();

        // The first entry decides the background, so the data list must hold at least one day; a
        // null code would throw in the string switch.
        String day_0_wea = rep.getData().get(0).getWea_img();
        switch (day_0_wea) {
            case "qing":
                mBinding.layout.setBackgroundResource(R.drawable.bg_weather_qing);
                break;
            case "yin":
                mBinding.layout.setBackgroundResource(R.drawable.bg_weather_yin);
                break;
            case "yun":
                mBinding.layout.setBackgroundResource(R.drawable.bg_weather_yun);
                break;
            case "lei":
                mBinding.layout.setBackgroundResource(R.drawable.bg_weather_lei);
                break;
            case "yu":
                mBinding.layout.setBackgroundResource(R.drawable.bg_weather_yu);
                break;
            case "xue":
                mBinding.layout.setBackgroundResource(R.drawable.bg_weather_xue);
                break;
            // Any other code falls back to the same background as qing.
            default:
                mBinding.layout.setBackgroundResource(R.drawable.bg_weather_qing);
                break;
        }
    }
}
