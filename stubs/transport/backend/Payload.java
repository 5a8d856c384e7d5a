/* Stand-in for the (unidentified) library type that a transport Callback receives. */
package transport.backend;

public interface Payload {
}
