/* Stand-in for an analytics SDK internal: a value handed to xb. */
package io.appmetrica.analytics.impl;

public final class T_2 {
}
