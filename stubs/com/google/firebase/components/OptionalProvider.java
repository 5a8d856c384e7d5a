/*
 * Stand-in for the components library's OptionalProvider: a value source set once later; until then a
 * pending handler waits for it.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class OptionalProvider {
    /** The delegate before a value source is provided. */
    public static final Provider EMPTY_PROVIDER = () -> null;

    public Provider delegate = EMPTY_PROVIDER;
    public Deferred.DeferredHandler handler;
}
