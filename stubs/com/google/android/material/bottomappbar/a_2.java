/* Stand-in for a Material runnable whose job is chosen by kind; kind 1 shows the soft keyboard for its view. */
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class a_2 implements Runnable {
    private final View view;
    private final int kind;

    public a_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }
}
