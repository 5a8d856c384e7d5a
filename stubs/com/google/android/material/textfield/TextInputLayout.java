/* Stand-in for material's TextInputLayout: a vertical layout that shows its error text below its children. */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private final TextView errorView;
    /** The frame that holds the edit text. */
    public View inputFrame;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorView = new TextView(context);
        errorView.setVisibility(View.GONE);
        addView(errorView);
    }

    public void setError(CharSequence error) {
        errorView.setText(error);
        errorView.setVisibility(error == null ? View.GONE : View.VISIBLE);
        // The error stays the last child.
        removeView(errorView);
        addView(errorView);
    }
}
