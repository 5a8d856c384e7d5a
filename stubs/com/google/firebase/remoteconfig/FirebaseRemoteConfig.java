/* Stand-in for Firebase Remote Config: nothing is fetched here, so every key has its default (false, ""). */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    public boolean getBoolean(String key) {
        return false;
    }

    public String getString(String key) {
        return "";
    }
}
