/*
 * Drives the home tab: it shows today's step count, calories and distance, a seven-point trend
 * chart, a greeting chosen by hour, and a weather icon for the located district. initData styles
 * the views, builds the chart data, loads a city list from an asset and starts a one-shot
 * location. onLocationChanged then matches the district against that list and requests current
 * weather, and the reply sets an animated icon. Step figures are the stored count from MmkvStore
 * plus a stored offset, and EventBus events refresh the live step figures and the target. Tapping
 * a chart point switches the big step display to that day until the fragment is shown again.
 */
package com.welvitor.funnywalk.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.format.DateFormat;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvitor.funnywalk.MainApplication;
import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.util.Logger;
import com.welvitor.funnywalk.util.MmkvStore;
import com.welvitor.funnywalk.util.net.ApiUrls;
import com.welvitor.funnywalk.common.http.ResponseTransformer;
import com.welvitor.funnywalk.data.AssetReader;
import com.welvitor.funnywalk.data.SaveInfoStore;
import com.welvitor.funnywalk.data.WeatherCodeMap;
import com.welvitor.funnywalk.databinding.FragmentHomeBinding;
import com.welvitor.funnywalk.model.City;
import com.welvitor.funnywalk.model.LocationModel;
import com.welvitor.funnywalk.model.StepRecordModel;
import com.welvitor.funnywalk.model.TodayWeatherModel;
import com.welvitor.funnywalk.model.event.TargetStepEvent;
import com.welvitor.funnywalk.model.event.UpdateStepEvent;
import com.welvitor.funnywalk.ui.activity.BaseActivity;
import com.welvitor.funnywalk.ui.activity.SetTargetStepActivity;
import com.welvitor.funnywalk.ui.activity.WeatherForecastActivity;
import com.rxjava.rxlife.RxLife;

import http.RequestBuilder;
import http.RequestExecutor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AMapLocationListener so the client created in initData reports its fix back through
 * onLocationChanged.
 */
public class HomeFragment extends BaseFragment implements AMapLocationListener {
    public static String TAG = HomeFragment.class.getSimpleName();
    private FragmentHomeBinding mBinding;
    /**
     * Offset added to the raw step count wherever a step total is displayed; holds -1 until
     * initData reads the stored value.
     */
    private int additionStep = -1;//偏移步数
    /**
     * Chart source, oldest first; a record's list index is its x position on the chart.
     */
    private List<StepRecordModel> currDataList = new ArrayList<>();

    /**
     * Axis labels; the value is also compared with today's string to detect the current day.
     */
    private SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM-dd");
    /**
     * Used for the selected-day label, both for today and for a tapped chart point.
     */
    private SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM月dd日");
    /**
     * Combined with the short weekday from chooseZhouJi to build today's label.
     */
    private SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("MM.dd");
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * City list parsed in initData and searched by onLocationChanged, so it must be loaded before
     * a location fix can arrive.
     */
    private List<City> searchList;
    /**
     * Created in initData and released in onDestroy.
     */
    public AMapLocationClient locationClient = null;
    private String currDistrict;

    /**
     * Only the first successful fix triggers the city lookup and weather request.
     */
    private boolean isFirst = true;

    /**
     * Maps a full Chinese weekday name to its short form, e.g. "星期三" gives "周三"; any other string,
     * such as a weekday name in another language, gives "".
     */
    private String chooseZhouJi(String s) {
        if (s.equals("星期一")) {
            return "周一";
        } else if (s.equals("星期二")) {
            return "周二";
        } else if (s.equals("星期三")) {
            return "周三";
        } else if (s.equals("星期四")) {
            return "周四";
        } else if (s.equals("星期五")) {
            return "周五";
        } else if (s.equals("星期六")) {
            return "周六";
        } else if (s.equals("星期日")) {
            return "周日";
        } else {
            return "";
        }
    }

    /**
     * Uses a fixed 60 kg weight and a 0.6 step length: 10000 steps gives 10000 × 0.6 × 60 × 1.036
     * / 1000 = 372.96, formatted as "373.0".
     */
    static String getCalorieByStep(long step) {
        int weight = 60;//体重(kg)
        float stepLength = 0.6f;
        float calorie = step * stepLength * weight * 1.036f / 1000;
        // Locale.ROOT keeps '.' as the decimal separator, so showLineChart can read the text back
        // with Float.parseFloat.
        return String.format(Locale.ROOT, "%.1f", calorie);
    }

    static String getDistanceByStep(long step) {
        // Uses the same 0.6 step length divided by 1000; 2500 steps gives "1.50".
        return String.format(Locale.ROOT, "%.2f", step * 0.6f / 1000);
    }

    @Override
    public int getResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {

    }

    /**
     * Fetches current weather for a city id taken from the asset list and sets the icon from the
     * reply.
     */
    private void getTodayWeather(String id) {
        RequestBuilder request = RequestBuilder.create(ApiUrls.gfUrl + "weather/v001/now?areacode=" + id + "&key=YOUR_API_KEY");
        request.get();
        ((RequestExecutor) request).execute()
                .compose(new ResponseTransformer())
                .to(RxLife.toMain(HomeFragment.this))
                .subscribe(s -> {
                    TodayWeatherModel todayWeatherModel = new Gson().fromJson(s, TodayWeatherModel.class);
                    setTodayWeather(todayWeatherModel);
                    Logger.log(TAG, "请求成功 syncUserStep = " + s);
                }, throwable -> Logger.log(TAG, "请求失败 syncUserStep = " + throwable.getMessage()));
    }

    @Override
    public void initData() {
        // Loads the DIN font from assets once and shares it across all the numeric text views.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "DINBold.ttf");
        mBinding.tvEnergy.setTypeface(tf);
        mBinding.tvMin.setTypeface(tf);
        mBinding.tvDistance.setTypeface(tf);
        mBinding.tvWeek.setTypeface(tf);
        mBinding.tvDay.setTypeface(tf);
        mBinding.tvStepCount.setTypeface(tf);
        mBinding.tvCurrStep.setTypeface(tf);

        // The offset must be read before any step text is built, because each total below adds it.
        additionStep = MmkvStore.getAdditionToday();
        if (MmkvStore.getTodayCount() < 0) {
            // A negative stored count is clamped to 0 and saved, so the totals below never start
            // below the offset.
            MmkvStore.putTodayCount(0);
        }
        mBinding.tvEnergy.setText("" + getCalorieByStep(MmkvStore.getTodayCount()));
        mBinding.tvDistance.setText("" + getDistanceByStep(MmkvStore.getTodayCount()));
        mBinding.tvMin.setText("" + 2);//运动分钟 固定值
        // Displayed total = stored count + offset, e.g. 3000 + 200 shows 3200; the calorie and
        // distance figures above use the stored count alone.
        mBinding.tvStepCount.setText("" + (MmkvStore.getTodayCount() + additionStep));

        // "EEEE" gives the full weekday name in the device language; only the Chinese names are
        // matched by setDayOfWeek and chooseZhouJi.
        String dateStr = (String) DateFormat.format("EEEE", new Date());
        setDayOfWeek(dateStr);
        mBinding.tvSelDay.setText(simpleDateFormat2.format(new Date()));
        mBinding.tvToday.setText(simpleDateFormat3.format(new Date()) + chooseZhouJi(dateStr));
        mBinding.tvCurrStep.setText("" + (MmkvStore.getTodayCount() + additionStep));
        // Must run before showLineChart, which uses the xAxis field that initLinechart assigns.
        initLinechart();
        // Seven records, oldest first; the first six have fixed counts and timestamps exactly one
        // day (86,400,000 ms) apart.
        StepRecordModel older7 = new StepRecordModel();
        StepRecordModel older6 = new StepRecordModel();
        StepRecordModel older5 = new StepRecordModel();
        StepRecordModel older4 = new StepRecordModel();
        StepRecordModel older3 = new StepRecordModel();
        StepRecordModel older2 = new StepRecordModel();
        StepRecordModel older1 = new StepRecordModel();
        older7.setWalkCount(0);
        older7.setWalkTime(1602123057000L);
        older6.setWalkCount(1000);
        older6.setWalkTime(1602209457000L);
        older5.setWalkCount(500);
        older5.setWalkTime(1602295857000L);
        older4.setWalkCount(300);
        older4.setWalkTime(1602382257000L);
        older3.setWalkCount(2000);
        older3.setWalkTime(1602468657000L);
        older2.setWalkCount(1000);
        older2.setWalkTime(1602555057000L);
        // The newest point carries the same displayed total as the step text, offset included.
        older1.setWalkCount(MmkvStore.getTodayCount() + additionStep);
        older1.setWalkTime(1602641457000L);//测试

        // Insertion order fixes the x positions 0 to 6, so today's record is the rightmost point.
        currDataList.add(older7);
        currDataList.add(older6);
        currDataList.add(older5);
        currDataList.add(older4);
        currDataList.add(older3);
        currDataList.add(older2);
        currDataList.add(older1);

        showLineChart(currDataList);

        // The parsed list is needed before startLocation, because the location callback iterates
        // it.
        String homeJsonStr = AssetReader.readAsset("gaofen_city.json", getActivity());

        searchList = new Gson().fromJson(homeJsonStr, new TypeToken<List<City>>() {
        }.getType());
        locationClient = new AMapLocationClient(getActivity());
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        // 使用高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置单次定位
        locationOption.setOnceLocation(true);
        //设置定位场景为运动
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        locationClient.setLocationListener(this);

        // The greeting uses the hour at the moment initData runs and is not refreshed later.
        setCurrTimeTv();
    }

    /**
     * Hours 0 to 11 give the morning greeting, 12 to 13 noon, 14 to 17 afternoon, 18 to 23
     * evening; at 13:59 the hour is 13, which gives "中午好".
     */
    private void setCurrTimeTv() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            mBinding.tvCurrTime.setText("早上好");
        } else if (hour < 14) {
            mBinding.tvCurrTime.setText("中午好");
        } else if (hour < 18) {
            mBinding.tvCurrTime.setText("下午好");
        } else {
            mBinding.tvCurrTime.setText("晚上好");
        }
    }

    @Override
    public void initEvent() {
        // Opens the screen where the target is set; the new value comes back through
        // onTargetStepEvent and onResume.
        mBinding.viewShape.setOnClickListener(view -> SetTargetStepActivity.launch(getActivity()));
        mBinding.ivWeather.setOnClickListener(view -> WeatherForecastActivity.launch(getActivity()));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateStepEvent event) {
        mBinding.tvCurrStep.setText("" + (event.getStep() + additionStep));
        mBinding.tvEnergy.setText("" + getCalorieByStep(event.getStep()));
        mBinding.tvDistance.setText("" + getDistanceByStep(event.getStep()));
        // The minutes figure is not derived from steps: nextInt(5) gives 0 to 4, so the text shows
        // 12 to 16.
        mBinding.tvMin.setText("" + (new Random().nextInt(5) + 10 + 2));
        mBinding.tvStepCount.setText("" + (event.getStep() + additionStep));
    }

    @Override
    public void initImmersionBar() {
        setStatusBarColorPrimary();
    }

    @Override
    public void setDataBindingView(View view) {
        // Every view access in this class goes through mBinding, which is null until this binds
        // the inflated view.
        mBinding = DataBindingUtil.bind(view);
    }

    //初始化曲线图
    private void initLinechart() {
        mBinding.linechart.setDrawGridBackground(false);
        mBinding.linechart.setDrawBorders(false);
        mBinding.linechart.setDragEnabled(false);
        // Dragging and scaling are off but touch stays on, so taps still select points and reach
        // onValueSelected.
        mBinding.linechart.setTouchEnabled(true);
        mBinding.linechart.setScaleEnabled(false);//设置是否可以缩放
        mBinding.linechart.setNoDataText("暂无数据");
        mBinding.linechart.getDescription().setEnabled(false);//不展示描述

        mBinding.linechart.g(2500);//多少毫秒动画
        mBinding.linechart.f(1500);//设置动画执行时间

        //x轴样式
        xAxis = mBinding.linechart.getXAxis();
        xAxis.E(true);

        //左y轴样式
        leftYAxis = mBinding.linechart.getAxisLeft();
        leftYAxis.setEnabled(false);

        //右y轴样式
        rightYaxis = mBinding.linechart.getAxisRight();
        rightYaxis.D(false);
        rightYaxis.E(true);
        rightYaxis.setEnabled(false);

        rightYaxis = mBinding.linechart.getAxisRight();
        rightYaxis.D(false);//不绘制Y轴
        rightYaxis.E(true);
        rightYaxis.F(false);//不绘制Y轴坐标轴
        rightYaxis.setDrawGridLines(false);//不绘制Y轴网格线
        rightYaxis.G(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴数据在底部
        xAxis.C(0.0f);//设置header的空间
        // Granularity 1 keeps axis labels on whole x values, which map directly to list indices in
        // the value formatter.
        xAxis.setGranularity(1.0f);//设置间隔
        xAxis.E(true);

        leftYAxis.C(0.0f);//设置Y坐标轴的space
        rightYaxis.C(0.0f);//设置Y坐标轴的space

        //图例样式
        legend = mBinding.linechart.getLegend();
        // The data sets are given empty labels, so a legend would have nothing to show.
        legend.setEnabled(false);
    }

    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYaxis;
    private Legend legend;


    //lineChart 设置公共属性
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);//设置折线的颜色
        lineDataSet.setCircleColor(color);//设置数据点点颜色
        lineDataSet.setLineWidth(1.0f);//设置数据线宽
        lineDataSet.setCircleRadius(0f);//设置数据点圆的半径，也是数据点被点击后显示高亮的覆盖圆的半径
        lineDataSet.setDrawCircles(false);//设置折线是否显示圆点
        lineDataSet.h1(false);//设置不将数据点画成圆形
        lineDataSet.setValueTextSize(10f);//设置数据点的字体大小
        lineDataSet.setHighlightLineWidth(2f);//点击后高亮线宽
        lineDataSet.U0(10f);
        //设置线的模式，直线，圆滑（贝塞尔曲线）
        if (mode == null) {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }

    //数据加载曲线图
    public void showLineChart(List<StepRecordModel> dataList) {
        Logger.log(TAG, "dataList.size() = " + dataList.size());
        // The formatter captures dataList, so the labels always reflect the list passed to the
        // latest call.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x value is turned into an index modulo the list size (x = 3 reads record 3,
                // x = 7 on seven records wraps to 0), so the list must not be empty while labels
                // are drawn.
                String day = simpleDateFormat1.format(new Date(dataList.get((int) Math.abs(value) % dataList.size()).getWalkTime()));
                String today = simpleDateFormat1.format(new Date());
                // Compares month and day only, and replaces a match with the "今天" label.
                if (today.equals(day)) {
                    return "今天";
                } else {
                    return day;
                }
            }
        });

        // Series 1 holds step counts, 2 calories and 3 distance; each entry carries its
        // StepRecordModel as data for the tap listener.
        List<Entry> values1 = new ArrayList<>();
        List<Entry> values2 = new ArrayList<>();
        List<Entry> values3 = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            StepRecordModel recordModel = dataList.get(i);
            values1.add(new Entry(i, recordModel.getWalkCount(), recordModel));
            // Calories and distance are parsed back from the formatted strings, so the plotted
            // values are rounded to 0.1 and 0.01.
            values2.add(new Entry(i, Float.parseFloat(getCalorieByStep(recordModel.getWalkCount())), recordModel));
            values3.add(new Entry(i, Float.parseFloat(getDistanceByStep(recordModel.getWalkCount())), recordModel));
        }
        LineDataSet lineDataSet1 = new LineDataSet(values1, "");
        lineDataSet1.u0(false);
        lineDataSet1.c1(true);//是否漸变
        lineDataSet1.setLineWidth(10f);
        initLineDataSet(lineDataSet1, Color.parseColor("#44C2A0"), LineDataSet.Mode.HORIZONTAL_BEZIER);

        LineDataSet lineDataSet2 = new LineDataSet(values2, "");
        lineDataSet2.u0(false);
        lineDataSet2.c1(true);//是否漸变
        initLineDataSet(lineDataSet2, Color.parseColor("#FE6B58"), LineDataSet.Mode.HORIZONTAL_BEZIER);

        LineDataSet lineDataSet3 = new LineDataSet(values3, "");
        lineDataSet3.u0(false);
        lineDataSet3.c1(true);//是否漸变
        initLineDataSet(lineDataSet3, Color.parseColor("#4E9AFF"), LineDataSet.Mode.HORIZONTAL_BEZIER);
        LineData data = new LineData(lineDataSet1, lineDataSet2, lineDataSet3);
        // Point value labels are turned off for all three series at once through the shared
        // LineData.
        data.setDrawValues(false);//不显示曲线点所代表的值的文字
        mBinding.linechart.setData(data);

        mBinding.linechart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The cast holds because every entry built above stores its StepRecordModel as
                // data.
                StepRecordModel recordModel = (StepRecordModel) e.getData();
                String dateStr = (String) DateFormat.format("EEEE", new Date(recordModel.getWalkTime()));
                String dayStr = (String) DateFormat.format("dd", new Date(recordModel.getWalkTime()));
                // Sets the weekday and the per-weekday tip for the tapped day; the step text shows
                // the record's stored count without adding the offset again.
                setDayOfWeek(dateStr);
                mBinding.tvDay.setText(dayStr);
                mBinding.tvStepCount.setText("" + recordModel.getWalkCount());
                String selDay = simpleDateFormat2.format(new Date(recordModel.getWalkTime()));
                mBinding.tvSelDay.setText(selDay);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * @param message 用传来的目标步数更新UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetStepEvent(TargetStepEvent message) {
        mBinding.tvTargetStep.setText("" + message.getStep());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            //刷新当前UI
            String dateStr = (String) DateFormat.format("EEEE", new Date());
            setDayOfWeek(dateStr);
            // Runs after setDayOfWeek so the generic today tip replaces the weekday tip that
            // setDayOfWeek just wrote.
            mBinding.tvTips.setText("今日步数");
            mBinding.tvSelDay.setText(simpleDateFormat2.format(new Date()));
            mBinding.tvStepCount.setText("" + (MmkvStore.getTodayCount() + additionStep));
            String dayStr = (String) DateFormat.format("dd", new Date());
            mBinding.tvDay.setText(dayStr);
        }
    }

    /**
     * Writes the English abbreviation and the weekday tip; a name that matches none of the seven
     * leaves both views unchanged.
     */
    private void setDayOfWeek(String dateStr) {
        if (dateStr.equals("星期一")) {
            mBinding.tvWeek.setText("MON");
            mBinding.tvTips.setText("周一步数");
        } else if (dateStr.equals("星期二")) {
            mBinding.tvWeek.setText("TUE");
            mBinding.tvTips.setText("周二步数");
        } else if (dateStr.equals("星期三")) {
            mBinding.tvWeek.setText("WED");
            mBinding.tvTips.setText("周三步数");
        } else if (dateStr.equals("星期四")) {
            mBinding.tvWeek.setText("THU");
            mBinding.tvTips.setText("周四步数");
        } else if (dateStr.equals("星期五")) {
            mBinding.tvWeek.setText("FRI");
            mBinding.tvTips.setText("周五步数");
        } else if (dateStr.equals("星期六")) {
            mBinding.tvWeek.setText("SAT");
            mBinding.tvTips.setText("周六步数");
        } else if (dateStr.equals("星期日")) {
            mBinding.tvWeek.setText("SUN");
            mBinding.tvTips.setText("周日步数");
        }
    }

    /**
     * Maps the realtime weather code to an icon key and shows the matching drawable; unknown keys
     * fall back to the clear icon.
     */
    private void setTodayWeather(TodayWeatherModel todayWeatherModel) {
        switch (WeatherCodeMap.getWeather(todayWeatherModel.getResult().getRealtime().getCode())) {
            case "clear":
                mBinding.ivWeather.setImageResource(R.drawable.clear);
                break;
            case "fewclouds_day":
                mBinding.ivWeather.setImageResource(R.drawable.fewclouds_day);
                break;
            case "clear_night":
                mBinding.ivWeather.setImageResource(R.drawable.clear_night);
                break;
            case "fewclouds_night":
                mBinding.ivWeather.setImageResource(R.drawable.fewclouds_night);
                break;
            case "thunderstorm":
                mBinding.ivWeather.setImageResource(R.drawable.thunderstorm);
                break;
            case "rainy":
                mBinding.ivWeather.setImageResource(R.drawable.rainy);
                break;
            case "brokenclouds":
                mBinding.ivWeather.setImageResource(R.drawable.brokenclouds);
                break;
            case "snow":
                mBinding.ivWeather.setImageResource(R.drawable.snow);
                break;
            case "hazy":
                mBinding.ivWeather.setImageResource(R.drawable.hazy);
                break;
            case "fog":
                mBinding.ivWeather.setImageResource(R.drawable.fog);
                break;
            default:
                mBinding.ivWeather.setImageResource(R.drawable.clear);
                break;
        }

        // Every drawable chosen above must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) mBinding.ivWeather.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
            if (isFirst) {
                // String.replace removes every "区" character, e.g. "XX区" becomes "XX", before
                // matching against the Chinese city names.
                currDistrict = aMapLocation.getDistrict().replace("区", "");

                for (int i = 0; i < searchList.size(); i++) {
                    // Each city whose Chinese name contains the district triggers its own weather
                    // request and overwrites the application's LocationModel, so the last match in
                    // list order is the one kept.
                    if (searchList.get(i).getCityZh().contains(currDistrict)) {
                        getTodayWeather(searchList.get(i).getId());
                        LocationModel locationModel = new LocationModel();
                        locationModel.setLoactionPosition(searchList.get(i).getCityZh());
                        locationModel.setCityId(searchList.get(i).getId());
                        ((MainApplication) getActivity().getApplication()).setLocationModel(locationModel);
                    }
                }
                isFirst = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //切换回来的时候设置UI
        String targetStep = SaveInfoStore.getInstance().getString(BaseActivity.TARGET_STEP);
        // A null or empty stored target shows 0, hides the finished label and shows the prompt to
        // set a goal.
        if (targetStep == null || targetStep.equals("")) {
            mBinding.tvTargetStep.setText("0");
            mBinding.tvFinished.setVisibility(View.GONE);
            mBinding.tvWanCheng.setText("快设定目标，");
            mBinding.tvTarget.setText("开始走路吧");
        } else {
            mBinding.tvFinished.setVisibility(View.VISIBLE);
            mBinding.tvWanCheng.setText("你已经完成");
            mBinding.tvTarget.setText("的目标");
            mBinding.tvTargetStep.setText(targetStep);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
}
