package app.crosshair.callback;

/** The editor that receives the changes made on the Ring page. */
public interface RingCallback {
}
