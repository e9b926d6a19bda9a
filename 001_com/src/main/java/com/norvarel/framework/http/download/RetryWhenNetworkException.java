package com.norvarel.framework.http.download;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: a network failure (IOException) is tried again after a pause, up to three times;
 * anything else, or a fourth failure, ends the stream with that error.
 */
public class RetryWhenNetworkException implements Function<Observable<Throwable>, ObservableSource<?>> {
    private static final int MAX_RETRIES = 3;
    private static final long DELAY_MS = 1000;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        final int[] tries = {0};
        return errors.flatMap(error -> {
            if (error instanceof IOException && ++tries[0] <= MAX_RETRIES) {
                return Observable.timer(DELAY_MS * tries[0], TimeUnit.MILLISECONDS);
            }
            return Observable.error(error);
        });
    }
}
