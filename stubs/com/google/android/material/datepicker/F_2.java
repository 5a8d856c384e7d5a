/* Stand-in for material's date-picker time helpers: f() is today in UTC. */
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class F_2 {
    public static Calendar f() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }
}
