package app.common;

/** Holds up to three parts of a dialog or a row (its views, or what runs on them), in slots first to third. */
public class AppDialogController {
    public Object first;
    public Object second;
    public Object third;
}
