package app.callbacks;

import androidx.fragment.app.DialogFragment;

import app.main.MainCallbacks;

/** The rating prompt, shown from the main screen's update check. */
public class RatingDialog extends DialogFragment {
    public final MainCallbacks callbacks;

    public RatingDialog(MainCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
