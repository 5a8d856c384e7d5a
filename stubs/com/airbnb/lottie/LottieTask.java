/* Stand-in for Lottie's LottieTask: its result and its success and failure listeners. */
package com.airbnb.lottie;

import java.util.LinkedHashSet;
import java.util.Set;

public class LottieTask {
    public final Set<LottieListener<Object>> successListeners = new LinkedHashSet<>();
    public final Set<LottieListener<Object>> failureListeners = new LinkedHashSet<>();
    public volatile LottieResult<Object> result;
}
