/* Stand-in for Play Billing's internal precondition helper: a required value must not be null. */
package com.google.android.gms.internal.play_billing;

public final class zzbe {
    public static void zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
