package com.welvitor.funnywalk.model.event;

/**
 * The target step count just saved on the set-target screen.
 */
public class TargetStepEvent {
    private int step;

    public TargetStepEvent(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
