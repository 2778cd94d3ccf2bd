/*
 * StepDetector calls onSensorTick for each accepted peak; StepCounter implements it.
 */
package com.welvitor.funnywalk.stepcounter;

public interface StepTickListener {
    void onSensorTick();
}
