/* Stand-in for RxJava's Disposable: a resource that can be released. */
package io.reactivex.disposables;

public interface Disposable {
    void dispose();
}
