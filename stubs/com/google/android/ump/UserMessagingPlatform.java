/* Stand-in for the User Messaging Platform's entry point: there is no privacy options form here, so showing it ends at once, dismissed with no error. */
package com.google.android.ump;

import android.app.Activity;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        activity.runOnUiThread(() -> listener.onConsentFormDismissed(null));
    }
}
