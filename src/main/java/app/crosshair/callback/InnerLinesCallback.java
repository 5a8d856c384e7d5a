package app.crosshair.callback;

/** The editor that receives the changes made on the Inner Lines page. */
public interface InnerLinesCallback {
}
