/*
 * Stand-in for Material's LinearProgressIndicator: the framework's horizontal ProgressBar (0 to 100). delayedShow is
 * the runnable that shows it, showDelay the delay before it shows; hide() gives it the visibility set for after hiding.
 */
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public final Runnable delayedShow = () -> setVisibility(VISIBLE);
    public int showDelay;
    private int visibilityAfterHide = INVISIBLE;

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }

    public void setVisibilityAfterHide(int visibility) {
        visibilityAfterHide = visibility;
    }

    public void hide() {
        removeCallbacks(delayedShow);
        setVisibility(visibilityAfterHide);
    }
}
