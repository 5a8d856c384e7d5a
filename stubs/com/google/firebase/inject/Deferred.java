/* Stand-in for the components library's Deferred: only its handler type is used. */
package com.google.firebase.inject;

public interface Deferred {
    /** Told once when the value source becomes available. */
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
