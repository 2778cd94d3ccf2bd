/*
 * Hosts the home and news tabs in one container, plus a center button that opens GoWalkActivity.
 * switchTab keeps checkedTab and the tab icons in sync. The two switch methods hide whichever
 * fragment is current, then add or show the target, tagging new ones "home" or "news" so they can
 * be found again. On each resume the activity starts and binds StepService. Once connected, every
 * step-count change is forwarded as an UpdateStepEvent on the default EventBus, so subscribers
 * receive counts without holding the service.
 */
package com.welvitor.funnywalk.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.databinding.ActivityMainBinding;
import com.welvitor.funnywalk.model.event.UpdateStepEvent;
import com.welvitor.funnywalk.stepcounter.StepCountListener;
import com.welvitor.funnywalk.stepcounter.StepService;
import com.welvitor.funnywalk.ui.fragment.BaseFragment;
import com.welvitor.funnywalk.ui.fragment.HomeFragment;
import com.welvitor.funnywalk.ui.fragment.NewsFragment;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {
    private ActivityMainBinding mBinding;

    private StepService mStepService;
    private Intent intent;
    private boolean isBind;

    private BaseFragment currentFragment;
    private HomeFragment mHomeFragment;
    private NewsFragment mNewsFragment;
    /**
     * -1 means no tab has been chosen yet. The first switchTab(0) therefore passes -1 to
     * setTabCheckedState, where no case matches and nothing is unchecked.
     */
    private int checkedTab = -1;


    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void setBindingView(View view) {
        this.mBinding = DataBindingUtil.bind(view);
    }

    @Override
    public int getResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        setStatusBarColorPrimary();

        mBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_main);
    }

    @Override
    public void initData() {
        // After a recreation the fragment manager has restored the pages; they are reused, and
        // the news page, if any, is hidden by the switch to home.
        mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        mNewsFragment = (NewsFragment) getSupportFragmentManager().findFragmentByTag("news");
        // currentFragment is the restored news page, or null on a fresh start. switchHomeFragment
        // hides it, if present, before showing home.
        currentFragment = mNewsFragment;
        switchTab(0); //初始化首页

        // Checks for an app upgrade with both flags false. Any exception it throws is swallowed so
        // startup continues.
        try {
            Beta.checkAppUpgrade(
                    false,
                    false);
        } catch (Exception e) {
        }
    }

    @Override
    public void initEvent() {
        mBinding.viewHome.setOnClickListener(v -> {
            switchTab(0);
        });

        mBinding.viewNews.setOnClickListener(v -> {
            switchTab(1);
        });

        mBinding.centerView.setOnClickListener(v -> {
            GoWalkActivity.launch(MainActivity.this);
        });
    }

    private void setTabCheckedState(int index, boolean isChecked) {
        switch (index) {
            case 0:
                if (isChecked) {
                    mBinding.ivHome.setImageResource(R.drawable.ic_home_checked);
                    switchHomeFragment();
                } else {
                    mBinding.ivHome.setImageResource(R.drawable.ic_home_unchecked);
                }
                break;

            case 1:
                if (isChecked) {
                    mBinding.ivNews.setImageResource(R.drawable.ic_news_checked);
                    switchNewsFragment();
                } else {
                    mBinding.ivNews.setImageResource(R.drawable.ic_news_unchecked);
                }

                break;

        }
    }


    private synchronized void switchTab(int index) {
        // Tapping the already-selected tab does nothing, so repeated taps run no fragment
        // transactions.
        if (checkedTab == index)
            return;

        // Unchecking the old tab only swaps its icon; the new tab's checked branch swaps its icon
        // and also switches fragments. Example, home (0) to news (1): ivHome gets the unchecked
        // icon, checkedTab becomes 1, ivNews gets the checked icon, and switchNewsFragment runs.
        setTabCheckedState(checkedTab, false);
        checkedTab = index;
        setTabCheckedState(checkedTab, true);
    }


    private void switchNewsFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        // The fragment is created only once; later switches show the same instance, which keeps
        // its state while hidden.
        if (mNewsFragment == null) {
            mNewsFragment = new NewsFragment();
            ft.add(R.id.fl, mNewsFragment, "news");
        } else {
            ft.show(mNewsFragment);
        }

        ft.commit();

        // commit only schedules the transaction, but currentFragment is updated at once, so the
        // next switch hides the right fragment even if this one has not run yet.
        currentFragment = mNewsFragment;
    }


    private void switchHomeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
            ft.add(R.id.fl, mHomeFragment, "home");
        } else {
            ft.show(mHomeFragment);
        }

        ft.commit();

        currentFragment = mHomeFragment;
    }

    @Override
    protected void onDestroy() {

        // Unbinds from the service, then stops it, using the Intent from the latest resume.
        unbindService(serviceConnection);
        stopService(intent);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new Intent is built on every resume. startService keeps the service running apart from
        // the binding, and BIND_AUTO_CREATE creates it if needed; isBind records whether the bind
        // was accepted.
        intent = new Intent(this, StepService.class);
        startService(intent);
        isBind = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }


    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires StepService to return a StepBinder from its onBind.
            StepService.StepBinder stepBinder = (StepService.StepBinder) service;
            mStepService = stepBinder.getService();

            //设置数值监听
            mStepService.setStepCallback(new StepCountListener() {
                @Override
                public void onStepCountChanged(int stepCount) {

                    // The event is posted on whatever thread the service calls back on;
                    // ThreadMode.MAIN subscribers, such as BaseActivity's, are switched to the
                    // main thread by EventBus.
                    EventBus.getDefault().post(new UpdateStepEvent(stepCount));
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
}
