/* Stand-in for Lottie's LottieResult: a parsed value (a) or the error that stopped parsing (b). */
package com.airbnb.lottie;

public class z_2<V> {
    public final V a;
    public final Throwable b;

    public z_2(V value, Throwable error) {
        this.a = value;
        this.b = error;
    }
}
