/*
 * Stand-in for the User Messaging Platform's consent state: with no consent form here, ads may be requested,
 * and no privacy options are required unless a test says so.
 */
package com.google.android.ump;

public class ConsentInformation {
    /** Set only by a test: the user's region needs privacy options. */
    public static boolean privacyOptionsRequired;

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }

    public boolean canRequestAds() {
        return true;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequired ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
