/* Stand-in for the tasks library's completion source: finished once, with a result or an exception. */
package concurrency;

import java.util.concurrent.CompletableFuture;

public final class ResultFuture<T> {
    public final CompletableFuture<T> future = new CompletableFuture<>();

    public void complete(T result) {
        future.complete(result);
    }

    public void fail(Exception error) {
        future.completeExceptionally(error);
    }
}
