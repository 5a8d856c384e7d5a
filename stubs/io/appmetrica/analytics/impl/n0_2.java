/* Stand-in for an analytics SDK internal that keeps the last state update it was given. */
package io.appmetrica.analytics.impl;

public final class n0_2 {
    public q4_2 last;

    public void a(q4_2 update) {
        last = update;
    }
}
