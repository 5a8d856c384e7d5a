/* Stand-in for an analytics SDK internal that keeps the last value it was given. */
package io.appmetrica.analytics.impl;

public final class xb {
    public T_2 last;

    public static void a(xb holder, T_2 value) {
        holder.last = value;
    }
}
