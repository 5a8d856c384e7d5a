/*
 * Single-method listener that receives a Payload through onResult.
 */
package transport.backend;

public interface Callback {
    void onResult(Payload payload);
}
