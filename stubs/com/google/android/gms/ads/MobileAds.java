/*
 * Stand-in for the Google Mobile Ads SDK entry point. No network: initialisation completes at once (posted to
 * the main thread), and every ad load succeeds unless a test sets loadError, which each load then reports.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Set only by a test: while not null, every ad load fails with this error. */
    public static LoadAdError loadError;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** Runs an SDK callback on the main thread, as the SDK delivers them. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
