/* Stand-in for Lottie's LottieTask (shrinker-renamed): its result (d) and its success (a) and failure (b) listeners. */
package com.airbnb.lottie;

import java.util.LinkedHashSet;
import java.util.Set;

public class B_2 {
    public final Set<LottieListener<Object>> a = new LinkedHashSet<>();
    public final Set<LottieListener<Object>> b = new LinkedHashSet<>();
    public volatile z_2<Object> d;
}
