/* Stand-in for the User Messaging Platform's consent state: with no consent form here, ads may be requested and no privacy options are required. */
package com.google.android.ump;

public class ConsentInformation {
    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }

    public boolean canRequestAds() {
        return true;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
