package com.welvitor.funnywalk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.model.event.UpdateStepEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Template for every tab, as BaseActivity is for every screen. onCreateView inflates getResId(),
 * hands the view to setDataBindingView, then calls initView, initData, initEvent and
 * initImmersionBar in that order, so subclasses can use their binding in all four hooks.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getResId(), container, false);

        setDataBindingView(view);

        initView();
        initData();
        initEvent();
        initImmersionBar();

        // Registered after the init hooks, as in BaseActivity; onMessageEvent below gives every
        // subclass a subscriber method, so register(this) never rejects one.
        EventBus.getDefault().register(this);
        return view;
    }

    protected void setStatusBarColorPrimary() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    //绑定布局文件
    public abstract void setDataBindingView(View view);

    //绑定布局
    public abstract int getResId();

    //初始化View
    public abstract void initView();

    //初始化数据
    public abstract void initData();

    //初始化事件监听
    public abstract void initEvent();

    //初始化状态栏
    public abstract void initImmersionBar();

    /**
     * Step updates from the step service; empty here, overridden by the tabs that show them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateStepEvent event) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the register in onCreateView, so a recreated view registers again cleanly.
        EventBus.getDefault().unregister(this);
    }
}
