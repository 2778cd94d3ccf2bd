package com.welvitor.funnywalk.model.event;

/**
 * The step count from the step service, posted on every change.
 */
public class UpdateStepEvent {
    private int step;

    public UpdateStepEvent(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
