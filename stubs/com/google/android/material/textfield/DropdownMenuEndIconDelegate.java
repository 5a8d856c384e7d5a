/*
 * Stand-in for TextInputLayout's DropdownMenuEndIconDelegate: its text view, setEndIconChecked() turns the arrow,
 * dropdownPopupDirty the popup state.
 */
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;
    public boolean isEndIconChecked;

    public void setEndIconChecked(boolean checked) {
        isEndIconChecked = checked;
    }
}
