/* Stand-in for the performance library's ApplicationProcessState. */
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
