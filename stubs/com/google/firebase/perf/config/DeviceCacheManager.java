/* Stand-in for the performance library's DeviceCacheManager: its preferences, opened on first use. */
package com.google.firebase.perf.config;

import android.content.SharedPreferences;

public final class DeviceCacheManager {
    public SharedPreferences sharedPref;
}
