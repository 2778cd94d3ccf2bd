package com.welvitor.funnywalk.ui.fragment;

import android.view.View;

import com.welvitor.funnywalk.R;

/**
 * GoWalk's first page, 户外走: a static layout with its label, so nothing here touches views.
 */
public class OutDoorsFragment extends BaseFragment {
    @Override
    public int getResId() {
        return R.layout.fragment_outdoors;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initImmersionBar() {
        setStatusBarColorPrimary();
    }

    @Override
    public void setDataBindingView(View view) {

    }
}
