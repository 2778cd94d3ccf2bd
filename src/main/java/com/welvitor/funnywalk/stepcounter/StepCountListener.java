package com.welvitor.funnywalk.stepcounter;

public interface StepCountListener {
    /**
     * Receives StepService's total, meaning sensor steps plus extra steps.
     */
    void onStepCountChanged(int countStep);
}
