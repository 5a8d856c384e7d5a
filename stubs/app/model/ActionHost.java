/* Stand-in for the (unidentified) library type that ModeRunnable hands its payload to. */
package app.model;

import app.payload.ActionPayload;

public interface ActionHost {
    void handle(ActionPayload payload);
}
