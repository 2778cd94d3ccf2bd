/*
 * Detects steps from accelerometer events: each event is reduced to the length of its three-axis
 * vector, and detectPeak tracks rises and falls between successive lengths. A peak counts as a
 * step, sent to the listener's onSensorTick, when at least 250 ms have passed since the last
 * accepted peak and the peak-to-valley swing reaches threshold. setListener must run first,
 * because the listener is called without a null check.
 */
package com.welvitor.funnywalk.stepcounter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class StepDetector implements SensorEventListener {

    // Change this threshold according to your sensitivity preferences
    float threshold = 2f;
    float[] accelValues = new float[3];
    float magnitude;
    float lastMagnitude= 0.0f;
    float[] magnitudeHistory = new float[4];
    int historyCount = 0;

    // 是否处于上升
    boolean isAbove = false;
    // 连续上升的次数
    int aboveCount = 0;
    // 保存上一段连续上升的次数
    int lastAboveCount = 0;
    // 上一次是否处于上升
    boolean wasAbove = false;
    // 波峰和波谷的PEAK_valley
    float peakValue = 0;
    float valleyValue = 0;
    // 步子间间隔
    long lastStepTime = 0;
    long previousStepTime = 0;

    // 当前时间
    long currentTime = 0;
    private StepTickListener listener;

    int minStepInterval = 250;

    /**
     * Maps the mean of the stored swings to a threshold, dividing by a fixed 4: swings 5, 6, 7 and
     * 8 sum to 26, mean 6.5, which falls in [4, 7) and gives 2.3.
     */
    public float computeThreshold(float data[], int len) {
        float ave = 0;
        float sum = 0;
        for (int i = 0; i < len; i++) {
            sum += data[i];
        }
        ave = sum / 4;
        float thre;
        if (ave >= 8) {
            thre = (float) 4.3;
        } else if (ave >= 7 && ave < 8) {
            thre = (float) 3.3;
        } else if (ave >= 4 && ave < 7) {
            thre = (float) 2.3;
        } else if (ave >= 3 && ave < 4) {
            thre = 2;
        } else {
            thre = (float) 1.3;
        }
        return thre;
    }

    public void onMagnitude(float newValue) {
        if (lastMagnitude == 0) {
            lastMagnitude = newValue;
        } else {
            if (detectPeak(newValue, this.lastMagnitude)) {
                previousStepTime = lastStepTime;
                currentTime = System.currentTimeMillis();
                // Both checks share previousStepTime, so a swing at or above threshold both ticks
                // and updates the threshold. A swing from 1.3 up to the threshold only updates it,
                // yet still moves lastStepTime and so delays the next step.
                if (currentTime - previousStepTime >= minStepInterval && peakValue - valleyValue >= threshold) {
                    lastStepTime = currentTime;
                    // 计步一次
                    listener.onSensorTick();
                }
                if(currentTime - previousStepTime >= minStepInterval && peakValue - valleyValue >= 1.3f){
                    lastStepTime = currentTime;
                    threshold = updateThreshold(peakValue - valleyValue);
                }
            }

            // 每记录一次就重置当前的State
            this.lastMagnitude = newValue;
        }
    }

    /**
     * A peak is reported only on the first fall after a rise that lasted two or more samples or
     * whose top reached 20. The bottom before each new rise becomes valleyValue.
     */
    public boolean detectPeak(float newval, float lastval) {
        wasAbove = isAbove;
        if (newval >= lastval) {
            isAbove = true;

            aboveCount++;
        } else {
            lastAboveCount = aboveCount;
            aboveCount = 0;
            isAbove = false;
        }
        // 峰阀值 20
        if (!isAbove && wasAbove && (lastAboveCount >= 2 || lastval >= 20)) {
            peakValue = lastval;
            return true;
        } else if (!wasAbove && isAbove) {
            valleyValue = lastval;
            return false;
        } else {
            return false;
        }
    }

    public void setListener(StepTickListener listener) {
        this.listener = listener;
    }

    /**
     * The first four swings only fill the history. After that, the new threshold comes from the
     * four stored swings before the newest is shifted in, so it lags one swing behind.
     */
    public float updateThreshold(float now) {
        float newThreshold = threshold;
        if (historyCount < 4) {
            magnitudeHistory[historyCount++] = now;
        } else {
            newThreshold = computeThreshold(magnitudeHistory, 4);
            for (int i = 1; i < 4; i++) {
                magnitudeHistory[i - 1] = magnitudeHistory[i];
            }
            magnitudeHistory[3] = now;
        }

        return newThreshold;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        for (int i = 0; i < 3; i++) {
            accelValues[i] = event.values[i];
        }
        magnitude = (float) Math.sqrt(accelValues[0] * accelValues[0] + accelValues[1] * accelValues[1] + accelValues[2] * accelValues[2]);

        onMagnitude(magnitude);
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
