/* Stand-in for the components library's LazySet: sources queue in providers until the actual set exists. */
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

public final class LazySet {
    public Set<Object> actualSet;
    public final Set<Object> providers = new HashSet<>();
}
