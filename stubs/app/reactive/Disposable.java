/* Stand-in for RxJava's Disposable: a resource that can be released. */
package app.reactive;

public interface Disposable {
    void dispose();
}
