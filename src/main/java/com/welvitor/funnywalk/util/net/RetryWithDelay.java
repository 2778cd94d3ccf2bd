/*
 * Decides whether a failed RxJava stream retries, for use with retryWhen: each error waits longer
 * before resubscribing, up to three retries.
 */
package com.welvitor.funnywalk.util.net;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    private int maxRetries = 3;
    private int delayMillis = 1000;
    /**
     * Kept on the instance and never reset, so one instance shares its three retries across every
     * stream it is applied to.
     */
    private int retryCount = 0;

    @Override
    public Observable<?> apply(Observable<? extends Throwable> throwableObservable) {
        return throwableObservable
                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) {
                        // Delays grow linearly: retries 1, 2 and 3 wait 1000, 2000 and 3000 ms;
                        // the fourth error is passed downstream.
                        if (++retryCount <= maxRetries) {
                            return Observable.timer(delayMillis * retryCount,
                                    TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(throwable);
                    }
                });
    }
}
