/* Stand-in for a TextInputLayout end-icon delegate (drop-down menu): its text view h, t() turns the arrow, m the popup state. */
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class i_2 {
    public AutoCompleteTextView h;
    public boolean m;
    public boolean arrowUp;

    public void t(boolean up) {
        arrowUp = up;
    }
}
