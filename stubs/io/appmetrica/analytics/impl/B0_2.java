/* Stand-in for an analytics SDK internal that reports plugin errors; with no service here it keeps them. */
package io.appmetrica.analytics.impl;

import java.util.ArrayList;
import java.util.List;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public final class B0_2 {
    public final List<PluginErrorDetails> reported = new ArrayList<>();

    public static void a(B0_2 reporter, PluginErrorDetails details) {
        reporter.reported.add(details);
    }
}
