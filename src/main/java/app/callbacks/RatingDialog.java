/*
 * A dialog fragment that inflates the rating layout, keeps its image, texts and button in fields,
 * and sends the first draw and every rating change through one fade-out animation.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.bridge.TaggedHolder;
import app.main.MainCallbacks;
import z3.core.widget.crosshair.R;

/**
 * The rating prompt, shown from the main screen's update check. Each star step fades the face out;
 * RatingAnimatorListener then sets the step's texts and the button (rate or feedback) and fades it in.
 */
public class RatingDialog extends DialogFragment {
    public final MainCallbacks callbacks;
    public Context context;
    public ImageView ratingImage;
    public TextView titleText;
    public TextView messageText;
    public Button actionButton;
    public View.OnClickListener rateClickListener;
    public View.OnClickListener feedbackClickListener;

    public RatingDialog(MainCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is only set once the view is created, so it stays null before onCreateView runs.
        context = requireContext();
        View root = inflater.inflate(R.layout.dialog_rating, container, false);
        ratingImage = root.findViewById(R.id.ratingImage);
        titleText = root.findViewById(R.id.ratingTitle);
        messageText = root.findViewById(R.id.ratingMessage);
        actionButton = root.findViewById(R.id.ratingAction);
        // Both click listeners are built once here, kind 0 for rating and kind 1 for feedback.
        rateClickListener = new RateClickListener(this, 0);
        feedbackClickListener = new RateClickListener(this, 1);
        ((RatingBar) root.findViewById(R.id.ratingBar)).setOnRatingBarChangeListener(
                (bar, rating, fromUser) -> showStep(rating));
        // Running step 0 at once fills in the first texts before the user touches the bar.
        showStep(0);
        return root;
    }

    /**
     * Each call starts a new 100 ms fade from full to zero alpha, even while an earlier fade still
     * runs.
     */
    private void showStep(float step) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(ratingImage, "alpha", 1f, 0f);
        fadeOut.setDuration(100);
        // The holder, kind 0, gives the listener this dialog's views.
        fadeOut.addListener(new RatingAnimatorListener(new TaggedHolder(this, 0), step));
        fadeOut.start();
    }
}
