/* Stand-in for RxJava's ScalarCallable: a source that holds one value (or null when empty), read without a checked exception. */
package io.reactivex.internal.fuseable;

public interface ScalarCallable {
    Object call();
}
