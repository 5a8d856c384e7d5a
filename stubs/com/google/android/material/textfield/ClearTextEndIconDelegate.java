/* Stand-in for TextInputLayout's ClearTextEndIconDelegate: animateIcon() shows or hides its icon. */
package com.google.android.material.textfield;

public class ClearTextEndIconDelegate {
    public boolean iconVisible;

    public void animateIcon(boolean show) {
        iconVisible = show;
    }
}
