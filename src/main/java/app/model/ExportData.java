package app.model;

/** What the editor's save hands on (kind 1): the crosshair's name and its preview as a Base64 PNG. */
public final class ExportData {
    public final int kind;
    public String name;
    public String encodedImage;

    public ExportData(int kind) {
        this.kind = kind;
    }
}
