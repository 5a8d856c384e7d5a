/* Stand-in for datatransport's Clock. */
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
