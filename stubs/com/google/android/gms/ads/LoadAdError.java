/* Stand-in for the Mobile Ads SDK's load error (an AdError reported when an ad fails to load). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
