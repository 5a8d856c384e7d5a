/* Stand-in for datatransport's wall-time Clock: the system time in milliseconds. */
package com.google.android.datatransport.runtime.time;

public final class WallTimeClock implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
