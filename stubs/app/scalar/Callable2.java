/* Stand-in for RxJava's ScalarCallable: a source that holds one value (or null when empty), read without a checked exception. */
package app.scalar;

public interface Callable2 {
    Object call();
}
