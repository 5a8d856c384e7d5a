/* Stand-in for the (unidentified) library type that ModeRunnable carries to its ActionHost. */
package app.payload;

public interface ActionPayload {
}
