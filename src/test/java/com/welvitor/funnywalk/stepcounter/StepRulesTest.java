/*
 * Drives StepDetector and StepCounter directly, with no sensors, by calling their package-visible
 * methods and reading their fields. Each test feeds a short hand-made series and checks the exact
 * values that come out. The series are worked so that every asserted number can be traced by hand;
 * the last test also sleeps in real time to cross StepCounter's gap.
 */
package com.welvitor.funnywalk.stepcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the accelerometer path rests on: StepDetector's peaks and adaptive threshold, and
 * StepCounter's 10-tick streak and 3 s reset.
 */
@RunWith(RobolectricTestRunner.class)
public class StepRulesTest {

    @Test
    public void detectPeakNeedsTwoRisesOrAHighValueAndRecordsTheValley() {
        StepDetector detector = new StepDetector();
        // Arguments are the new value, then the previous one; on a turn upward the previous value
        // becomes the valley, 9 here.
        assertFalse(detector.detectPeak(9f, 10f));   // falling
        assertFalse(detector.detectPeak(11f, 9f));   // turn up: valley 9
        assertEquals(9f, detector.valleyValue, 0f);
        assertFalse(detector.detectPeak(12f, 11f));  // second rise
        assertTrue(detector.detectPeak(10f, 12f));   // turn down after two rises: peak 12
        assertEquals(12f, detector.peakValue, 0f);

        StepDetector single = new StepDetector();
        single.detectPeak(5f, 6f);
        single.detectPeak(7f, 5f);                   // one rise only
        assertFalse(single.detectPeak(6f, 7f));
        single.detectPeak(21f, 6f);                  // one rise to 21
        assertTrue(single.detectPeak(15f, 21f));     // 21 >= 20 counts alone
    }

    @Test
    public void thresholdKeepsItsValueUntilFourSwingsThenFollowsTheirAverage() {
        StepDetector detector = new StepDetector();
        for (int i = 0; i < 4; i++) {
            // A fresh detector's threshold is 2, and the first four swings leave it there.
            assertEquals(2f, detector.updateThreshold(8.5f), 0f);
        }
        assertEquals(4.3f, detector.updateThreshold(1f), 1e-6);    // average 8.5
        // The four swings average 7.25, 5, 3.5 and 1.75 in these four calls, giving thresholds of
        // 3.3, 2.3, 2 and 1.3.
        assertEquals(3.3f, detector.computeThreshold(new float[]{7, 7, 7, 8}, 4), 1e-6);
        assertEquals(2.3f, detector.computeThreshold(new float[]{5, 5, 5, 5}, 4), 1e-6);
        assertEquals(2f, detector.computeThreshold(new float[]{3, 3, 4, 4}, 4), 1e-6);
        assertEquals(1.3f, detector.computeThreshold(new float[]{1, 2, 2, 2}, 4), 1e-6);
    }

    @Test
    public void aPeakWithASwingBelowTheThresholdIsNoTick() {
        StepDetector detector = new StepDetector();
        int[] ticks = {0};
        detector.setListener(() -> ticks[0]++);
        // Valley 9, two rises to 10.5, then a fall: a peak, but its swing of 1.5 is under the
        // fresh threshold of 2.
        for (float m : new float[]{9.8f, 9f, 10f, 10.5f, 9.5f}) {    // swing 10.5 - 9 = 1.5
            detector.onMagnitude(m);
        }
        assertEquals(0, ticks[0]);

        StepDetector strong = new StepDetector();
        // ticks is shared with the first detector, which added nothing, so the 1 below is this
        // detector's tick alone.
        strong.setListener(() -> ticks[0]++);
        for (float m : new float[]{9.8f, 8f, 10f, 12f, 9f}) {        // swing 12 - 8 = 4
            strong.onMagnitude(m);
        }
        assertEquals(1, ticks[0]);
    }

    @Test
    public void stepsCountFromTheTenthTickAndAGapOverThreeSecondsRestartsTheStreak()
            throws InterruptedException {
        StepCounter counter = new StepCounter();
        List<Integer> updates = new ArrayList<>();
        counter.setStepListener(updates::add);
        // resetSteps reports its value at once, before any tick.
        counter.resetSteps(100);
        assertEquals(List.of(100), updates);
        for (int i = 0; i < 10; i++) {
            // The first nine ticks report nothing; the tenth adds all ten at once, 100 to 110.
            counter.onSensorTick();
        }
        assertEquals(List.of(100, 110), updates);
        // Once a streak is running each tick reports one more, 111.
        counter.onSensorTick();
        assertEquals(111, (int) updates.get(updates.size() - 1));

        // A real sleep, not looper idling, because the gap has to pass on the clock the counter
        // reads.
        Thread.sleep(3100);
        for (int i = 0; i < 9; i++) {
            counter.onSensorTick();     // a new streak: 1 after the gap, then up to 9
        }
        assertEquals(3, updates.size());
        counter.onSensorTick();
        // The new streak's tenth tick adds ten again: 111 + 10 = 121.
        assertEquals(121, (int) updates.get(updates.size() - 1));
    }
}
