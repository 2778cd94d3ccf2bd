package com.welvitor.funnywalk.stepcounter;

public interface StepCountListener {
    /**
     * Receives StepService's sensor count; the receiver adds the extra steps itself.
     */
    void onStepCountChanged(int countStep);
}
