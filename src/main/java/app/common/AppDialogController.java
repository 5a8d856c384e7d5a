package app.common;

import android.app.Dialog;

/** Holds up to three parts of a dialog or a row (its views, or what runs on them), in slots first to third. */
public class AppDialogController {
    public Object first;
    public Object second;
    public Object third;

    public AppDialogController() {
    }

    /** As a row's binding: its root, then its views. */
    public AppDialogController(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** As a dialog's controller: hides the dialog held in first. */
    public void hide() {
        ((Dialog) first).hide();
    }
}
