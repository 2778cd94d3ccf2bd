/*
 * Tab with no data or events: it supplies fragment_tools as its layout id, colors the status bar,
 * and keeps no binding to its views.
 */
package com.welvitor.funnywalk.ui.fragment;

import android.view.View;

import com.welvitor.funnywalk.R;

public class ToolsFragment extends BaseFragment {
    @Override
    public int getResId() {
        return R.layout.fragment_tools;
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
