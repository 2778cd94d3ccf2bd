/*
 * Runs one walking session screen: a four-second countdown, then a running HH:MM:SS clock, live
 * distance and calorie figures from step events, pause and continue buttons, and a press-and-hold
 * finish control. The CountDownTimer's onFinish reveals the session layout, sets baseTimer and
 * starts countTimer. The countTimer task runs on the Timer thread and posts the formatted time to
 * a main-thread Handler. Pause, continue and startTimer share baseTimer, pauseTimer and
 * countTimer. currStep, updated by onUpdateStepEvent, decides whether a completed hold shows
 * FinishWalkPopupWindow or opens ActivityWalkData.
 */
package com.welvitor.funnywalk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.callback.IntCallback;
import com.welvitor.funnywalk.callback.VoidCallback;
import com.welvitor.funnywalk.databinding.ActivityWalkingBinding;
import com.welvitor.funnywalk.model.event.UpdateStepEvent;
import com.welvitor.funnywalk.ui.popupwindow.FinishWalkPopupWindow;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalkingActivity extends BaseActivity {

    private ActivityWalkingBinding mBinding;
    /**
     * elapsedRealtime the clock counts from; the displayed time is now minus this value, so moving
     * it forward hides paused time.
     */
    private long baseTimer;
    private String TAG = WalkingActivity.class.getSimpleName();
    /**
     * Intent extra key under which launch stores the type string that initData shows.
     */
    private static String EXTRA = "date";
    /**
     * Static, so the flag is shared by every instance of this activity; it is set true when the
     * hold timer fires and cleared on each new press.
     */
    private static boolean isLongClickModule = false;

    private Timer countTimer;
    private CountDownTimer countDownTimer;
    private long pauseTimer;

    @Override
    public int getResId() {
        return R.layout.activity_walking;
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    private String typeStr;

    public static void launch(Activity activity, String type) {
        Intent intent = new Intent();
        intent.setClass(activity, WalkingActivity.class);
        intent.putExtra(EXTRA, type);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        typeStr = getIntent().getStringExtra(EXTRA);
        if (typeStr != null) {
            mBinding.tvWalkType.setText(typeStr);
        }
        initCountDownTimer();
        mBinding.tvWalkStatus.setText("运动中");
    }

    @Override
    public void initEvent() {
        mBinding.ivPause.setOnClickListener(view -> {
            // cancel stops the ticking task and purge drops cancelled tasks from the queue; the
            // cancelled Timer stays in countTimer, which is why startTimer builds a new one.
            if (countTimer != null) {
                countTimer.cancel();
                countTimer.purge();
            }
            pauseTimer = SystemClock.elapsedRealtime();
            mBinding.ivPause.setVisibility(View.GONE);
            mBinding.ivContinue.setVisibility(View.VISIBLE);
            mBinding.ivFinish.setVisibility(View.VISIBLE);
            mBinding.tvWalkStatus.setText("已暂停");
        });

        mBinding.ivContinue.setOnClickListener(view -> {
            if (countTimer != null) {
                // Example: paused at elapsedRealtime 100000 and continued at 130000 with baseTimer
                // 40000; baseTimer becomes 70000 and the clock resumes at the same 60 s reading.
                baseTimer += SystemClock.elapsedRealtime() - pauseTimer;
                startTimer();
            }
            mBinding.ivPause.setVisibility(View.VISIBLE);
            mBinding.ivContinue.setVisibility(View.GONE);
            mBinding.ivFinish.setVisibility(View.GONE);
            mBinding.tvWalkStatus.setText("运动中");
        });

        // Finishing needs a 3000 ms hold. ACTION_DOWN starts the progress bar and the timer.
        // Lifting, cancelling, or moving more than 2 px, cancels the timer before it fires. Extra
        // pointers are ignored, and any other action clears the timer.
        mBinding.ivFinish.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        isLongClickModule = false;
                        mBinding.ivPauseTips.setVisibility(View.VISIBLE);
                        mBinding.progress.setProgress(0);
                        mBinding.progress.startProgress();
                        mBinding.progress.setVisibility(View.VISIBLE);
                        startX = event.getX();
                        startY = event.getY();
                        myTimer = new Timer();
                        myTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Fires on the Timer thread 3000 ms after the press unless a later
                                // event cancelled myTimer first.
                                isLongClickModule = true;
                                runOnUiThread(new Runnable() {//变更UI的代码要放在UI线程中
                                    @Override
                                    public void run() {
                                        // Distance in whole meters, truncated: 83 steps give 49 m
                                        // and show the finish popup, 84 steps give 50 m and open
                                        // ActivityWalkData. Both paths end with the activity
                                        // finishing, the popup path only when its onDone runs.
                                        int meters = (int) (currStep * DEFAULT_STEP_SIZE);
                                        if (meters < 50) {
                                            if (finishWalkPopupWindow == null) {
                                                finishWalkPopupWindow = new FinishWalkPopupWindow(WalkingActivity.this);
                                            }
                                            finishWalkPopupWindow.show(new VoidCallback() {
                                                @Override
                                                public void onDone() {
                                                    WalkingActivity.this.finish();
                                                }
                                            });
                                        } else {
                                            ActivityWalkData.launch(WalkingActivity.this);
                                            WalkingActivity.this.finish();
                                        }
                                        baseTimer = 0;
                                    }
                                });
                            }
                        }, 3000);
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN:
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                    // default matches every action not listed by another case, wherever it sits in
                    // the switch, such as ACTION_OUTSIDE.
                    default: {
                        isLongClickModule = false;
                        if (myTimer != null) {
                            myTimer.cancel();
                            myTimer = null;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    // Up or cancel also hides the tip and resets the progress bar, which the
                    // default case leaves untouched.
                    case MotionEvent.ACTION_UP: {
                        mBinding.ivPauseTips.setVisibility(View.GONE);
                        mBinding.progress.clearAnimation();
                        mBinding.progress.setProgress(0);
                        mBinding.progress.setVisibility(View.GONE);
                        if (myTimer != null) {
                            myTimer.cancel();
                            myTimer = null;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE:
                        float endX = event.getX();
                        float endY = event.getY();
                        // Euclidean distance from the press point in pixels: a move of (3, 0) is 3
                        // and cancels, while a drift of (1, 1) is about 1.41 and keeps the hold.
                        // The progress bar keeps running after such a cancel until the finger
                        // lifts.
                        double distance = Math.sqrt((endX - startX) * (endX - startX) + (endY - startY) * (endY - startY));
                        if (distance > 2 && myTimer != null) {
                            myTimer.cancel();
                            myTimer = null;
                        }
                        if (isLongClickModule) {
                            myTimer = null;
                        }
                        break;
                }
                // Returning true consumes every event, so the view never gets a normal click or
                // long click.
                return true;
            }
        });

        mBinding.progress.setOnVideoProgressListener(new IntCallback() {
            @Override
            public void onProgress(int progress) {
                // At 100 the progress animation is stopped; the bar stays visible until the finger
                // lifts.
                if (progress == 100) {
                    mBinding.progress.stopProgress();
                }
            }
        });
    }

    private int currStep = 0;

    @Override
    public void initView() {
        setStatusBarColorPrimary();
        Typeface fontFace = Typeface.createFromAsset(this.getAssets(), "DINBold.ttf");
        mBinding.tvCountDown.setTypeface(fontFace);
        mBinding.tvDistance.setTypeface(fontFace);
        mBinding.tvSpeed.setTypeface(fontFace);
        mBinding.tvTime.setTypeface(fontFace);
        mBinding.tvEnergy.setTypeface(fontFace);

        // The session layout stays hidden until the countdown's onFinish swaps it with the
        // countdown text.
        mBinding.walkConstraintLayout.setVisibility(View.GONE);
        mBinding.tvCountDown.setVisibility(View.VISIBLE);
    }

    /**
     * Scheduling on a cancelled Timer throws IllegalStateException, so a new Timer replaces the
     * old one. Continuing moves baseTimer on by the paused span, so time spent paused does not
     * count.
     */
    private void startTimer() {
        if (countTimer != null) {
            countTimer = new Timer();
        }
        // Each call makes a new Handler; the no-argument constructor ties it to the calling
        // thread's Looper, here the UI thread of the continue click, so tick results land where
        // views may be touched.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mBinding.tvTime.setText((String) msg.obj);
            }
        };

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Seconds since baseTimer, split into two-digit fields: 3725 s gives 3725 / 3600 =
                // 1, 3725 % 3600 / 60 = 2 and 3725 % 60 = 5, shown as 01:02:05. Hours above 99
                // print more digits.
                int runTotalTime = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);
                String hour = new DecimalFormat("00").format(runTotalTime / 3600);
                String min = new DecimalFormat("00").format(runTotalTime % 3600 / 60);
                String second = new DecimalFormat("00").format(runTotalTime % 60);
                Message msg = new Message();
                msg.obj = hour + ":" + min + ":" + second;
                handler.sendMessage(msg);
            }
        };
        // Delay 0 updates the display at once on continue, then every 1000 ms at a fixed rate.
        countTimer.scheduleAtFixedRate(task, 0, 1000);
    }

    private void initCountDownTimer() {
        // 4000 ms with 1000 ms ticks; each tick shows the whole seconds left by integer division,
        // so 2600 ms left shows 2 and anything under 1000 ms shows GO.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int secondsLeft = (int) (millisUntilFinished / 1000);
                if (secondsLeft == 0) {
                    mBinding.tvCountDown.setText("GO");
                } else {
                    mBinding.tvCountDown.setText(secondsLeft + "");
                }
            }

            @Override
            public void onFinish() {
                setStatusBarColor(R.color.color_walking);
                mBinding.tvCountDown.setVisibility(View.GONE);
                mBinding.walkConstraintLayout.setVisibility(View.VISIBLE);
                mBinding.ivPause.setVisibility(View.VISIBLE);
                mBinding.ivContinue.setVisibility(View.GONE);
                mBinding.ivFinish.setVisibility(View.GONE);
                // The clock starts from the moment the countdown ends, not from when the activity
                // opened.
                baseTimer = SystemClock.elapsedRealtime();
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        mBinding.tvTime.setText((String) msg.obj);
                    }
                };
                // Same tick logic as startTimer; it is created here the first time so that
                // countTimer is non-null for pause and continue.
                countTimer = new Timer();
                TimerTask task = new TimerTask() {

                    @Override
                    public void run() {
                        int runTotalTime = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);
                        String hour = new DecimalFormat("00").format(runTotalTime / 3600);
                        String min = new DecimalFormat("00").format(runTotalTime % 3600 / 60);
                        String second = new DecimalFormat("00").format(runTotalTime % 60);
                        Message msg = new Message();
                        msg.obj = hour + ":" + min + ":" + second;
                        handler.sendMessage(msg);
                    }
                };
                countTimer.scheduleAtFixedRate(task, 0, 1000);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown keeps onFinish from starting a clock after an early exit;
        // countTimer is null if the countdown never finished.
        countDownTimer.cancel();
        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    //============ 计算每步长0.6米 ===================
    private static final float DEFAULT_STEP_SIZE = 0.6f;

    /**
     * Delivered on the main thread, so views update directly; speed is a fixed text, not derived
     * from steps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateStepEvent(UpdateStepEvent event) {
        mBinding.tvDistance.setText(getDistanceByStep(event.getStep()));
        mBinding.tvSpeed.setText("20′34″");
        mBinding.tvEnergy.setText(getCalorieByStep(event.getStep()));
        currStep = event.getStep();
    }

    private Timer myTimer = null;
    private float startX = 0;
    private float startY = 0;
    private FinishWalkPopupWindow finishWalkPopupWindow;

    /**
     * 根据步数计算公里数
     */
    static String getDistanceByStep(long step) {
        // Example: 1000 steps × 0.6 = 600 m, / 1000 = 0.6 km, formatted as "0.60"; the decimal
        // separator follows the default locale.
        float distance = step * DEFAULT_STEP_SIZE;
        distance = distance / 1000f;
        return String.format("%.2f", distance);
    }

    /**
     * 根据步数计算卡路里
     */
    static String getCalorieByStep(long step) {
        // Example: 1000 steps give 600 × 60 × 1.036 / 1000 = 37.296, shown as "37.3".
        float calorie = step * DEFAULT_STEP_SIZE * 60 * 1.036f / 1000f;
        return String.format("%.1f", calorie);
    }

}
