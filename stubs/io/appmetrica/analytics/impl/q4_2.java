/* Stand-in for an analytics SDK internal: a state update handed to n0_2. */
package io.appmetrica.analytics.impl;

public final class q4_2 {
}
