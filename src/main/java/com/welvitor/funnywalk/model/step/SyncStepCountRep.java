/*
 * Holds a single int stepCount, which reads 0 until setStepCount stores a value.
 */
package com.welvitor.funnywalk.model.step;

public class SyncStepCountRep {
    private int stepCount;

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }
}
