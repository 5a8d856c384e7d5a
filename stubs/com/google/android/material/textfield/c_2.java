/* Stand-in for a TextInputLayout end-icon delegate (clear text): t() shows or hides its icon. */
package com.google.android.material.textfield;

public class c_2 {
    public boolean iconVisible;

    public void t(boolean visible) {
        iconVisible = visible;
    }
}
