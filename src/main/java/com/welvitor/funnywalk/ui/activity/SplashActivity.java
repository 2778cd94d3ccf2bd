/*
 * Runs the startup gate: the first time the window gains focus it checks the network, then checks
 * whether every required runtime permission is already held. With both in place it opens
 * MainActivity after 1500 ms. With permissions missing it runs a two-step consent popup flow, and
 * when offline it shows a retry/settings dialog. Agreeing in the popups starts a combined
 * permission request, whose result launches the main screen, asks again, or hands off to
 * PermissionHelper. The hasCheckPermission flag, written by both the focus callback and the dialog
 * buttons, decides when the flow may run again. initData also stores an hour-based value when
 * MmkvStore reports -1 for today's addition.
 */
package com.welvitor.funnywalk.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.callback.TripleCallback;
import com.welvitor.funnywalk.util.Logger;
import com.welvitor.funnywalk.util.MmkvStore;
import com.welvitor.funnywalk.util.PermissionHelper;
import com.welvitor.funnywalk.ui.popupwindow.PrivacyPopupWindow;
import com.welvitor.funnywalk.ui.popupwindow.WelcomePopupWindow;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    /**
     * Created in initData and read by checkPermission and requestPermission; isGranted only reads
     * current state, while requestEachCombined shows the system prompts.
     */
    private RxPermissions mRxPermissions;
    /**
     * Both popups are built lazily in showPrivacyPop and kept, so a later run of the flow reuses
     * the same instances.
     */
    private WelcomePopupWindow mWelcomePopupWindow;
    private PrivacyPopupWindow mPrivacyPopupWindow;
    /**
     * Built once by showNoNetWorkDialog and kept; it is not cancelable, so only its retry or
     * settings button closes it.
     */
    private AlertDialog noNetDialog;

    @Override
    public int getResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setBindingView(View view) {
    }

    /**
     * Guards the startup flow so it runs only the first time the window gains focus, and again on
     * return from the network settings. Focus also comes back after popups and dialogs close, and
     * without this flag the flow would start again each time.
     */
    private boolean hasCheckPermission = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is set before branching, so even the offline branch counts as a run until a
        // dialog button clears it.
        if (hasFocus && hasCheckPermission == false) {
            hasCheckPermission = true;
            // Network comes first, so offline skips the permission check entirely; online, with
            // every permission held, goes straight to MainActivity, otherwise the consent popups
            // run before any system prompt.
            if (NetworkUtils.isConnected(SplashActivity.this)) {
                if (checkPermission()) {
                    launMainActivity();
                } else {
                    showPrivacyPop();
                }
            } else {
                showNoNetWorkDialog();
            }
        }
    }

    /**
     * 检查所需权限
     */
    private boolean checkPermission() {
        // Returns false at the first permission for which isGranted reports false, logging only
        // that one. ACTIVITY_RECOGNITION joins the list only on Android 10 (Q) and above, the same
        // split requestPermission uses.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_PHONE_STATE);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionList.add(Manifest.permission.ACTIVITY_RECOGNITION);
        }
        for (String permission : permissionList) {
            boolean hasPermission = mRxPermissions.isGranted(permission);
            if (hasPermission == false) {
                Logger.log(TAG, "permission = " + permission);
                return false;
            }
        }
        return true;
    }


    @Override
    public void initView() {
        setStatusBarTranParent();
    }

    /**
     * 显示初始阅读界面
     */
    private void showPrivacyPop() {
        // Popups are created on first use and reused afterwards. There are two steps: onStop
        // (disagree) of the first opens the second, onStop of the second finishes the activity, and
        // onStart (agree) on either dismisses it and requests permissions.
        if (mWelcomePopupWindow == null) {
            mWelcomePopupWindow = new WelcomePopupWindow(SplashActivity.this);
        }
        mWelcomePopupWindow.show(new TripleCallback() {
            @Override
            public void onStop() {
                mWelcomePopupWindow.dismiss();
                if (mPrivacyPopupWindow == null) {
                    mPrivacyPopupWindow = new PrivacyPopupWindow(SplashActivity.this);
                }
                mPrivacyPopupWindow.show(new TripleCallback() {
                    @Override
                    public void onStop() {
                        mPrivacyPopupWindow.dismiss();
                        SplashActivity.this.finish();
                    }

                    @Override
                    public void onStart() {
                        mPrivacyPopupWindow.dismiss();
                        requestPermission();
                    }

                    @Override
                    public void onReset() {

                    }
                });
            }

            @Override
            public void onStart() {
                mWelcomePopupWindow.dismiss();
                requestPermission();
            }

            @Override
            public void onReset() {
            }
        });
    }

    @Override
    public void initData() {
        // Must exist before the focus-driven flow calls checkPermission; RxPermissions takes the
        // activity so its requests are tied to it.
        mRxPermissions = new RxPermissions(this);
        checkSetDefaultStep();
    }

    /**
     * Only acts when MmkvStore reports -1 for today's addition; any other stored value, including
     * 0, is left alone. The value is the hour of day (0–23) times a factor from 60 to 109, since
     * nextInt(50) yields 0–49. Example: at 14:xx with nextInt returning 25, (60 + 25) * 14 = 1190
     * is stored; before 01:00 the result is always 0.
     */
    private void checkSetDefaultStep() {
        int additionToday = MmkvStore.getAdditionToday();
        if (additionToday == -1) {
            // HH is the 24-hour field in the device's default time zone, so parseInt gets 0 to 23.
            String currTimeStr = new SimpleDateFormat("HH").format(new Date());
            int hour = Integer.parseInt(currTimeStr);
            Logger.log(TAG, "hour = " + hour);
            Random random = new Random();
            int randomStep = (60 + random.nextInt(50)) * hour;
            MmkvStore.putAdditionToday(randomStep);
        }
    }

    @Override
    public void initEvent() {
    }

    private void launMainActivity() {
        // The no-argument Handler posts to the calling thread's Looper; after 1500 ms MainActivity
        // opens and the splash finishes, so back does not return here.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MainActivity.launch(SplashActivity.this);
                finish();
            }
        }, 1500);
    }

    private void requestPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // requestEachCombined emits one Permission for the whole set: granted only if every
            // item was granted, and rationale true if any denial can still be asked again. The
            // rationale branch calls requestPermission again, so the prompt repeats until
            // everything is granted or a denial is permanent, which goes to PermissionHelper.
            mRxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            launMainActivity();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            requestPermission();
                        } else {
                            PermissionHelper.onPermissionDenied(this);
                        }
                    });
        } else {
            // Below Android 10 ACTIVITY_RECOGNITION is not requested, matching the list
            // checkPermission uses there; the outcome handling is the same.
            mRxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            launMainActivity();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            requestPermission();
                        } else {
                            PermissionHelper.onPermissionDenied(this);
                        }
                    });
        }
    }

    private void showNoNetWorkDialog() {
        if (noNetDialog == null) {
            noNetDialog = new AlertDialog.Builder(SplashActivity.this)
                    .setTitle("提示")
                    .setMessage("当前网络连接不可用")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            if (!NetworkUtils.isConnected(SplashActivity.this)) {
                                // Still offline: focus comes back as the dialog closes, and the
                                // startup flow checks the network again.
                                hasCheckPermission = false;
                            } else if (checkPermission()) {
                                launMainActivity();
                            } else {
                                showPrivacyPop();
                            }
                        }
                    })
                    .setNegativeButton("设置", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            // The startup flow runs again when the window regains focus on return.
                            hasCheckPermission = false;
                            // ACTION_SETTINGS opens the general system settings screen, not a
                            // specific network page.
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }
                    }).setCancelable(false).create();
        }
        // isShowing keeps a second show from stacking on the dialog while it is still up.
        if (!noNetDialog.isShowing()) {
            noNetDialog.show();
        }
    }
}
