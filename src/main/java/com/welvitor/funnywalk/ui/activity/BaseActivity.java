/*
 * Gives every screen in the app the same setup and teardown. onCreate inflates the layout from
 * getResId, makes it the content view, and passes that same root view to setBindingView. It then
 * runs initView, initData and initEvent in that order, so subclasses can use their binding inside
 * all three hooks. The activity registers with the default EventBus after those hooks and
 * unregisters in onDestroy. onResume and onPause report to the analytics agent, and helper methods
 * set the status bar through ImmersionBar.
 */
package com.welvitor.funnywalk.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.welvitor.funnywalk.R;

public abstract class BaseActivity extends AppCompatActivity {

    public static String TAG = BaseActivity.class.getSimpleName();
    public static String TARGET_STEP = "TargetStep";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(getResId(), null);
        setContentView(view);

        setBindingView(view);

        initView();
        initData();
        initEvent();


        // Registration runs only after all three init hooks, so an event posted while they run is
        // not delivered to this activity.
        EventBus.getDefault().register(this);
    }

    /**
     * All three colored variants use dark status-bar icons and fitsSystemWindows, so content is
     * laid out below the bar; setStatusBarTranParent instead makes the bar transparent without
     * fitsSystemWindows.
     */
    protected void setStatusBarColor(int color) {
        ImmersionBar.with(this)
                .statusBarColor(color)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    protected void setStatusBarColorPrimary() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    protected void setStatusBarColorWhite() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    protected void setStatusBarTranParent() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    //绑定布局文件
    public abstract void setBindingView(View view);

    //绑定布局
    public abstract int getResId();

    //初始化View
    public abstract void initView();

    //初始化数据
    public abstract void initData();

    //初始化事件监听
    public abstract void initEvent();


    /**
     * Its parameter type is Object, so it receives every event posted on the default bus, on the
     * main thread. It also gives each subclass at least one subscriber method, which EventBus
     * register requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

}
