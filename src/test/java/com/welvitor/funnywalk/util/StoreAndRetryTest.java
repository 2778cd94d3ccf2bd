/*
 * These tests cover two utilities. MmkvStore keeps today's step count, points and addition under
 * separate keys and reads -1 when a value is unset. RetryWithDelay resubscribes a failing
 * Observable after delays of one, two and three seconds and then passes the error on.
 */
package com.welvitor.funnywalk.util;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.welvitor.funnywalk.util.net.RetryWithDelay;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class StoreAndRetryTest {

    /**
     * Clears the computation-scheduler override so it does not leak into later tests.
     */
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void storeKeepsTodaysCountPointsAndAdditionApartAndReadsMinusOneWhenUnset() {
        MmkvStore.init(RuntimeEnvironment.getApplication());
        // Each value reads -1 when nothing has been stored for today.
        assertEquals(-1, MmkvStore.getTodayCount());
        assertEquals(-1, MmkvStore.getPointsToday());
        assertEquals(-1, MmkvStore.getAdditionToday());
        MmkvStore.putTodayCount(1200);
        MmkvStore.putPointsToday(5000);
        MmkvStore.putAdditionToday(300);
        assertEquals(1200, MmkvStore.getTodayCount());
        assertEquals(5000, MmkvStore.getPointsToday());
        assertEquals(300, MmkvStore.getAdditionToday());
        // The three values share today's "yyyy-MM-dd" date. They are kept apart by prefix: none
        // for the count, "p" for points and "addition" for the addition.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(1200, MmkvStore.getInt(today));
        assertEquals(5000, MmkvStore.getInt("p" + today));
        assertEquals(300, MmkvStore.getInt("addition" + today));
    }

    @Test
    public void retriesThreeTimesAfterOneTwoAndThreeSecondsThenPassesTheError() {
        TestScheduler scheduler = new TestScheduler();
        // Delays scheduled on the computation scheduler land on the TestScheduler, so time moves
        // only when advanced by hand.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        AtomicInteger calls = new AtomicInteger();
        // Each subscription, including every retry, runs the defer body once. That makes calls
        // count the attempts.
        TestObserver<Object> observer = Observable.defer(() -> {
            calls.incrementAndGet();
            return Observable.error(new IOException("down"));
        }).retryWhen(new RetryWithDelay()).test();

        assertEquals(1, calls.get());
        // Retries fall at 1000, 3000 and 6000 ms after the first failure, so 999 ms is one short
        // of the first.
        scheduler.advanceTimeBy(999, TimeUnit.MILLISECONDS);
        assertEquals(1, calls.get());
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, calls.get());
        scheduler.advanceTimeBy(2000, TimeUnit.MILLISECONDS);
        assertEquals(3, calls.get());
        // Up to the third retry the error is absorbed. The fourth failure, at 6000 ms, reaches the
        // observer.
        observer.assertNoErrors();
        scheduler.advanceTimeBy(3000, TimeUnit.MILLISECONDS);
        assertEquals(4, calls.get());
        observer.assertError(IOException.class);
    }
}
