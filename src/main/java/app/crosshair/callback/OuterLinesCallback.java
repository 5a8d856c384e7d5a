package app.crosshair.callback;

/** The editor that receives the changes made on the Outer Lines page. */
public interface OuterLinesCallback {
}
