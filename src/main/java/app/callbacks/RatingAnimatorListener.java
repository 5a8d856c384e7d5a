/*
 * Updates a rating dialog when an animation ends, according to the star step the listener was
 * created with. The step is cut to an int, which picks the face image, the title, the message and
 * the action button's label, colours, enabled state and click listener. Step 5 routes the button
 * to the rate listener, steps 1 to 4 route it to the feedback listener, and step 0 disables it.
 * Every path then fades the face image in from transparent over 100 ms.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import app.bridge.TaggedHolder;
import z3.core.widget.crosshair.R;

/**
 * Holds the dialog through holder.target, which each branch casts to RatingDialog; any other
 * target type throws ClassCastException at the first cast.
 */
public final class RatingAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Star step as a float; only its whole part is used.
     */
    public final float step;
    public final TaggedHolder holder;

    public RatingAnimatorListener(
            TaggedHolder holder,
            float step
    ) {
        this.holder = holder;
        this.step = step;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The cast truncates toward zero, so 4.5 becomes 4 and 0.9 becomes 0. A whole part below 0
        // or above 5 matches no case: only the fade-in runs, and the dialog is left as it was.
        switch ((int) step) {
            // Step 0 resets the text to the prompt and turns the button into an inactive FEEDBACK
            // button: it is disabled, greyed, and has its listener removed, so a click does
            // nothing. The face image is not changed here, so the fade-in below reshows whatever
            // image was last set.
            case 0:
                ((RatingDialog) holder.target).titleText.setText("We are working hard for a better user experience");
                ((RatingDialog) holder.target).messageText.setText("We'd greatly appreciate if you can rate us.");
                ((RatingDialog) holder.target).actionButton.setText("FEEDBACK");
                ((RatingDialog) holder.target).actionButton.setEnabled(false);
                ((RatingDialog) holder.target).actionButton.setBackgroundColor(
                        ((RatingDialog) holder.target).context.getColor(R.color.ratingButtonDisabled)
                );
                ((RatingDialog) holder.target).actionButton.setTextColor(
                        ((RatingDialog) holder.target).context.getColor(android.R.color.darker_gray)
                );
                ((RatingDialog) holder.target).actionButton.setOnClickListener(null);
                break;

            // Steps 1 to 4 share the FEEDBACK label, white text, the idle-button background and
            // the feedback listener; they differ only in face image, title and message.
            case 1:
                ((RatingDialog) holder.target).ratingImage.setImageResource(R.drawable.rating_face_1);
                ((RatingDialog) holder.target).titleText.setText("Terrible!!!");
                ((RatingDialog) holder.target).messageText.setText("We really need your feedback to improve.");
                ((RatingDialog) holder.target).actionButton.setText("FEEDBACK");
                ((RatingDialog) holder.target).actionButton.setEnabled(true);
                ((RatingDialog) holder.target).actionButton.setTextColor(
                        ((RatingDialog) holder.target).context.getColor(android.R.color.white)
                );
                ((RatingDialog) holder.target).actionButton.setBackgroundColor(
                        ((RatingDialog) holder.target).context.getColor(R.color.startButtonIdle)
                );
                ((RatingDialog) holder.target).actionButton.setOnClickListener(
                        ((RatingDialog) holder.target).feedbackClickListener
                );
                break;

            case 2:
                ((RatingDialog) holder.target).ratingImage.setImageResource(R.drawable.rating_face_2);
                ((RatingDialog) holder.target).titleText.setText("Bad!");
                ((RatingDialog) holder.target).messageText.setText("We really need your feedback to improve.");
                ((RatingDialog) holder.target).actionButton.setText("FEEDBACK");
                ((RatingDialog) holder.target).actionButton.setEnabled(true);
                ((RatingDialog) holder.target).actionButton.setTextColor(
                        ((RatingDialog) holder.target).context.getColor(android.R.color.white)
                );
                ((RatingDialog) holder.target).actionButton.setBackgroundColor(
                        ((RatingDialog) holder.target).context.getColor(R.color.startButtonIdle)
                );
                ((RatingDialog) holder.target).actionButton.setOnClickListener(
                        ((RatingDialog) holder.target).feedbackClickListener
                );
                break;

            // Step 3 keeps the same message as steps 1 and 2; only the face and the title change.
            case 3:
                ((RatingDialog) holder.target).ratingImage.setImageResource(R.drawable.rating_face_3);
                ((RatingDialog) holder.target).titleText.setText("Average");
                ((RatingDialog) holder.target).messageText.setText("We really need your feedback to improve.");
                ((RatingDialog) holder.target).actionButton.setText("FEEDBACK");
                ((RatingDialog) holder.target).actionButton.setEnabled(true);
                ((RatingDialog) holder.target).actionButton.setTextColor(
                        ((RatingDialog) holder.target).context.getColor(android.R.color.white)
                );
                ((RatingDialog) holder.target).actionButton.setBackgroundColor(
                        ((RatingDialog) holder.target).context.getColor(R.color.startButtonIdle)
                );
                ((RatingDialog) holder.target).actionButton.setOnClickListener(
                        ((RatingDialog) holder.target).feedbackClickListener
                );
                break;


            // Step 4 asks what would earn five stars, but the button still uses the feedback
            // listener, as in the lower steps.
            case 4:
                ((RatingDialog) holder.target).ratingImage.setImageResource(R.drawable.rating_face_4);
                ((RatingDialog) holder.target).titleText.setText("Good");
                ((RatingDialog) holder.target).messageText.setText("How can we get 5 stars?");
                ((RatingDialog) holder.target).actionButton.setText("FEEDBACK");
                ((RatingDialog) holder.target).actionButton.setEnabled(true);
                ((RatingDialog) holder.target).actionButton.setTextColor(
                        ((RatingDialog) holder.target).context.getColor(android.R.color.white)
                );
                ((RatingDialog) holder.target).actionButton.setBackgroundColor(
                        ((RatingDialog) holder.target).context.getColor(R.color.startButtonIdle)
                );
                ((RatingDialog) holder.target).actionButton.setOnClickListener(
                        ((RatingDialog) holder.target).feedbackClickListener
                );
                break;

            // Only step 5 uses the rate listener and a different label, so a top score sends the
            // button to the rating action instead of feedback.
            case 5:
                ((RatingDialog) holder.target).ratingImage.setImageResource(R.drawable.rating_face_5);
                ((RatingDialog) holder.target).titleText.setText("We like you too!");
                ((RatingDialog) holder.target).messageText.setText("Rate us 5 stars on Google Play");
                ((RatingDialog) holder.target).actionButton.setText("RATE ON GOOGLE PLAY");
                ((RatingDialog) holder.target).actionButton.setEnabled(true);
                ((RatingDialog) holder.target).actionButton.setTextColor(
                        ((RatingDialog) holder.target).context.getColor(android.R.color.white)
                );
                ((RatingDialog) holder.target).actionButton.setBackgroundColor(
                        ((RatingDialog) holder.target).context.getColor(R.color.startButtonIdle)
                );
                ((RatingDialog) holder.target).actionButton.setOnClickListener(
                        ((RatingDialog) holder.target).rateClickListener
                );
                break;
        }
        // The alpha animation starts at 0, so the image first becomes fully transparent and then
        // reappears. This runs after every branch, and also after steps that match no case.
        ObjectAnimator fadeIn = ObjectAnimator
                .ofFloat(((RatingDialog) holder.target).ratingImage, "alpha", 0f, 1f);
        fadeIn.setDuration(100);
        // A new animator is created and started on each call; an earlier fade still running on the
        // same image is not cancelled here.
        fadeIn.start();
    }
}
