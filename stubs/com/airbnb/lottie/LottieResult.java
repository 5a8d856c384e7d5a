/* Stand-in for Lottie's LottieResult: a parsed value or the error that stopped parsing. */
package com.airbnb.lottie;

public class LottieResult<V> {
    private final V value;
    private final Throwable exception;

    public LottieResult(V value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }

    public V getValue() {
        return value;
    }

    public Throwable getException() {
        return exception;
    }
}
