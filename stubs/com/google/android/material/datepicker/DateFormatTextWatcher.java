/* Stand-in for material's DateFormatTextWatcher: the field it checks, its format; onInvalidDate() is told of an invalid entry. */
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public class DateFormatTextWatcher {
    public final TextInputLayout textInputLayout;
    public final DateFormat dateFormat;

    public DateFormatTextWatcher(TextInputLayout textInputLayout, DateFormat dateFormat) {
        this.textInputLayout = textInputLayout;
        this.dateFormat = dateFormat;
    }

    public void onInvalidDate() {
    }
}
