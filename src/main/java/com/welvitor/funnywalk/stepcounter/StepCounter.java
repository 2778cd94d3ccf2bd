/*
 * Turns tick callbacks from its own StepDetector into a running step total and pushes each change
 * to a StepsUpdateListener. The constructor wires the detector's callbacks here, and resetSteps
 * seeds the total and clears the run state.
 */
package com.welvitor.funnywalk.stepcounter;

import android.util.Log;

public class StepCounter implements StepTickListener {
    private long lastTickTime = 0;
    private long currentTickTime = 0;
    private int steps;
    private int streak;
    private StepsUpdateListener listener;
    private StepDetector detector = new StepDetector();

    public StepCounter() {
        detector.setListener(this);
    }

    @Override
    public void onSensorTick() {

        // reset, if time since last tick is more than 3 seconds
        lastTickTime = currentTickTime;
        currentTickTime = System.currentTimeMillis();
        Log.i("countStep", "传感器数据刷新回调");
        // Runs filter out stray ticks: after a reset or a gap over 3 s, streak restarts at 1.
        // Ticks 2 to 9 only grow it, the 10th adds all 10 steps at once, and each later tick adds
        // 1.
        if (currentTickTime - lastTickTime <= 3000) {
            if (streak < 9) {
                streak++;
            } else if (streak == 9) {
                streak++;
                steps += streak;
                notifyStepChanged();
            } else {
                steps += 1;
                notifyStepChanged();
            }

        } else {
            streak = 1;

        }

    }

    public StepDetector getDetector() {
        return detector;
    }

    public void setStepListener(StepsUpdateListener listener) {
        this.listener = listener;

    }

    public void notifyStepChanged() {
        if (listener != null) {
            Log.i("countStep", "数据更新");
            listener.onStepsUpdated(steps);
        }

    }

    public void resetSteps(int steps) {
        this.steps = steps;
        streak = 0;
        lastTickTime = 0;
        currentTickTime = 0;
        notifyStepChanged();
    }


}
