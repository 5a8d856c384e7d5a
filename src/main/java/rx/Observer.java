/*
 * Receiver contract for pushed values, completion, and an error attempt reporting a boolean.
 */
package rx;

public interface Observer {
    void onComplete();
    void onNext(Object t);
    boolean tryOnError(Throwable throwable);
}
