/*
 * StepCounter reports each new total here; StepService copies it into stepsToday.
 */
package com.welvitor.funnywalk.stepcounter;

public interface StepsUpdateListener {
    void onStepsUpdated(int steps);
}
