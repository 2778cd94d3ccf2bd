/*
 * Runs as a started and bound service that keeps today's step count, saves it through MmkvStore
 * and shows it in an ongoing foreground notification. onCreate loads the stored count and extra
 * steps, starts sensors on a background thread and shows the notification. Steps then arrive
 * either from a hardware step counter or step detector through onSensorChanged, or from the
 * accelerometer through StepCounter, and both routes end in updateSteps. Bound clients set a
 * StepCountListener that receives the count without extras, while the notification shows the sum.
 */
package com.welvitor.funnywalk.stepcounter;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.notification.NotificationHelper;
import com.welvitor.funnywalk.util.Logger;
import com.welvitor.funnywalk.util.MmkvStore;
import com.welvitor.funnywalk.ui.activity.MainActivity;

public class StepService extends Service implements SensorEventListener {
    private NotificationManager notificationManager;
    private NotificationHelper stepNotification;
    private RemoteViews notificationViews;

    private final String tag=StepService.class.getSimpleName();
    private SensorManager sensorManager;
    private StepCountListener stepCallback;
    private StepCounter stepCounter;
    /**
     * Static, so the chosen hardware type is shared across service instances; it stays -1 on the
     * accelerometer path, where this class receives no sensor events.
     */
    private static int sensorType = -1;
    /**
     * 0 means the stored base has not been read yet; see onSensorChanged.
     */
    private int baseSteps = 0;

    private StepBinder binder = new StepBinder();


    //封装步数
    private int stepsToday = 0;//计步器
    /**
     * -1 means not loaded; updateSteps reloads it from MmkvStore while it stays -1.
     */
    private int extraSteps = -1;//额外的步数


    //初始化传感器
    private void initSensors() {
        if (sensorManager != null) {
            sensorManager = null;
        }
        sensorManager = (SensorManager) this
                .getSystemService(SENSOR_SERVICE);
        // API 19 and above try the hardware step sensors first; older versions go straight to the
        // accelerometer path.
        if (Build.VERSION.SDK_INT >= 19) {
            //Sensor.TYPE_STEP_COUNTER sdk版本≧19
            registerStepSensor();
        } else {
            startStepCounter();
        }
    }

    private void startStepCounter() {
        Log.i("StepService","加速度传感器");
        stepCounter = new StepCounter();
        // Seeds the counter with the stored count so counting continues from it. This runs before
        // setStepListener, so its own notify reaches no listener.
        stepCounter.resetSteps(stepsToday);//初始化计数器
        Sensor stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //加速度传感器
        sensorManager.registerListener(
                stepCounter.getDetector(),
                stepSensor,
                SensorManager.SENSOR_DELAY_GAME
        );

        stepCounter.setStepListener(new StepsUpdateListener() {
            @Override
            public void onStepsUpdated(int steps) {
                stepsToday = steps;
                updateSteps();
            }
        });
    }

    /**
     * Prefers TYPE_STEP_COUNTER, then TYPE_STEP_DETECTOR, and falls back to the accelerometer when
     * the device has neither.
     */
    private void registerStepSensor() {
        Logger.log(tag, "addCountStepListener");
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (countSensor != null) {
            sensorType = Sensor.TYPE_STEP_COUNTER;
            boolean succStatus = sensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_GAME);
            Log.i("计步传感器类型","Sensor.TYPE_STEP_COUNTER "+succStatus);
        } else if (detectorSensor != null) {
            sensorType = Sensor.TYPE_STEP_DETECTOR;
            sensorManager.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_GAME);
        } else {
            startStepCounter();
        }
    }

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }


    public void setStepCallback(StepCountListener callback) {

        this.stepCallback = callback;

    }

    /**
     * For 1000 steps: 1000 × 0.6 × 60 × 1.036 / 1000 = 37.296, formatted as "37.3". String.format
     * uses the default locale, so the decimal mark can differ.
     */
    static String formatCalories(long steps) {
        float calories = steps * 0.6f * 60 * 1.036f / 1000;
        return String.format("%.1f", calories);
    }

    /**
     * For 1000 steps: 1000 × 0.6 / 1000 = 0.6, formatted as "0.60".
     */
    static String formatDistance(long steps) {
        float distance = steps * 0.6f / 1000;
        return String.format("%.2f", distance);
    }

    /**
     * Builds and shows the foreground notification under id 1000. updateNotification reuses that
     * id and does nothing until stepNotification is set here.
     */
    private synchronized void showNotification(final int steps) {
        notificationManager = (NotificationManager) getSystemService
                (Context.NOTIFICATION_SERVICE);
        Intent appIntent = new Intent(this, MainActivity.class);
        PendingIntent appPendingIntent = PendingIntent.getActivity
                (this, 100, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        final String channelId = "stepChannelId";
        String channelName = "走路多多通知";
        String distance = formatDistance(steps);
        String calories = formatCalories(steps) + " 千卡  " + distance + " 公里";
        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        notificationViews = new RemoteViews(getPackageName(), R.layout.notification_step);
        notificationViews.setTextViewText(R.id.text, steps + "步 | " + formatDistance(steps) + "公里");


        NotificationHelper.NotificationBuilder builder = new NotificationHelper.NotificationBuilder(
                this, notificationManager, channelId, channelName, R.mipmap.ic_launcher);
        builder.setCustomContentView(notificationViews);
        builder.setContentIntent(appPendingIntent);
        builder.setOngoing(true);
        builder.setPriority(NotificationCompat.PRIORITY_MIN);
        builder.setOnlyAlertOnce(true);
        stepNotification = builder.build();
        stepNotification.startForeground(this, 1000);
        stepNotification.show(1000);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i("StepService—onCreate", "开启计步");
        //1.读取上次存储的步数
        stepsToday = MmkvStore.getTodayCount();
        // A negative stored count is treated as none: it becomes 0 and is saved back.
        if (stepsToday < 0) {
            stepsToday = 0;
            MmkvStore.putTodayCount(0);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                initSensors();
                Log.i("StepService—子线程", "startStepDetector()");
            }
        }).start();

        Logger.log(tag, "今日步数为" + stepsToday);

        //2. 额外步数
        extraSteps = MmkvStore.getAdditionToday();
        Logger.log(tag, "额外步数为" + extraSteps);

        Logger.log(tag, "初始化，今日步数为" + (stepsToday + extraSteps));
        showNotification(stepsToday + extraSteps);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        // Unregisters both the service and the accelerometer detector, since either may have been
        // registered, depending on the sensors found.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            if (stepCounter != null) {
                sensorManager.unregisterListener(stepCounter.getDetector());
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and reloads the stored counts.
        return Service.START_STICKY;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Log.e(tag,"onSensorChanged "+event.values[0]);
        // Today's count is the reading minus baseSteps. With a stored base of 5000 and a reading
        // of 8200, today is 3200; if a reading of 150 then arrives, base becomes -3200 and today
        // becomes 150 + 3200 = 3350. A stored base of 0 leaves baseSteps at 0, so the store is
        // read again on each event.
        if (sensorType == Sensor.TYPE_STEP_COUNTER) {
            int stepsSinceBoot = (int) event.values[0];
            //sensor总是返回自上次重启后的总步数
            if (baseSteps == 0) {
                //第一次启动传感器时，需要读一下之前存的基础步数
                baseSteps = MmkvStore.getPointsToday();
                if (baseSteps == -1) {
                    baseSteps = stepsSinceBoot;
                    MmkvStore.putPointsToday(baseSteps);
                }
            }
            // Below the base, the counter restarted with a reboot, so its reading adds to today's
            // steps.
            if (stepsSinceBoot < baseSteps) {
                baseSteps = -stepsToday;
                MmkvStore.putPointsToday(baseSteps);
            }
            //写到修正步数中
            stepsToday = stepsSinceBoot - baseSteps; //算一下今天已经走了多少步了，减去基础步数
            MmkvStore.putTodayCount(stepsToday);
        } else if (sensorType == Sensor.TYPE_STEP_DETECTOR) {
            // Detector events carry 1.0 per detected step, and each such event adds one.
            if (event.values[0] == 1.0) {
                stepsToday++;
            }
        }

        updateSteps();
    }

    /**
     * Saves the count, loads the extras once, then reports stepsToday without extras to the
     * callback and the sum to the notification. Without a callback, the notification is not
     * refreshed.
     */
    private void updateSteps() {
        MmkvStore.putTodayCount(stepsToday);
        if (extraSteps == -1) {
            extraSteps = MmkvStore.getAdditionToday();
        }

        if (stepCallback != null) {
            Log.i("StepService", "数据更新 " + stepsToday);
            stepCallback.onStepCountChanged(stepsToday);
            updateNotification(stepsToday + extraSteps);
        }
    }

    /**
     * Updates the held RemoteViews text, then calls notifyWithText with the same id 1000 used in
     * showNotification.
     */
    private synchronized void updateNotification(final int step) {
        if (stepNotification == null) {
            return;
        }
        //更新步数数据
        String distance = formatDistance(step);
        if (notificationViews != null) {
            notificationViews.setTextViewText(R.id.text, step + "步 | " + distance + "公里");
        }
        stepNotification.notifyWithText(1000, "当前步数：" + step);
    }




}
