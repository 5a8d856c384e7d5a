package app.crosshair.callback;

/** The editor that receives the changes made on the Center Dot page. */
public interface DotCallback {
}
