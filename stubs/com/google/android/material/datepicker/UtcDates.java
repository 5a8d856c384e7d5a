/* Stand-in for material's date-picker UtcDates: getTodayCalendar() is today in UTC. */
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class UtcDates {
    public static Calendar getTodayCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }
}
