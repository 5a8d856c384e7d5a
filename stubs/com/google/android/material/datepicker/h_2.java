/* Stand-in for material's date text watcher: the field it checks (b), its format (d); a() is told of an invalid entry. */
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public class h_2 {
    public final TextInputLayout b;
    public final DateFormat d;

    public h_2(TextInputLayout b, DateFormat d) {
        this.b = b;
        this.d = d;
    }

    public void a() {
    }
}
