package app.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Holds up to three parts of a dialog or a row (its views, or what runs on them), in slots first to third. */
public class AppDialogController {
    public Object first;
    public Object second;
    public Object third;
    /** As a loading dialog's controller: the text under its spinner. */
    public Object messageView;
    /** As the main screen's ad dialog controller: the screen. */
    public Object activity;

    public AppDialogController() {
    }

    /** As a row's binding: its root, then its views. */
    public AppDialogController(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** As the screen's loading dialog: a spinner with a message, kept in first until shown. */
    public AppDialogController(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setPadding(32, 0, 0, 0);
        layout.addView(message);
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        this.first = dialog;
        this.messageView = message;
    }

    public void show() {
        ((Dialog) first).show();
    }

    public boolean isShowing() {
        return ((Dialog) first).isShowing();
    }

    public void dismiss() {
        ((Dialog) first).dismiss();
    }

    /** As a dialog's controller: hides the dialog held in first. */
    public void hide() {
        ((Dialog) first).hide();
    }
}
