/* Stand-in for Crashlytics' KeysMap: the custom key values. */
package com.google.firebase.crashlytics.internal.metadata;

import java.util.HashMap;
import java.util.Map;

public class KeysMap {
    public final Map<String, String> keys = new HashMap<>();
}
