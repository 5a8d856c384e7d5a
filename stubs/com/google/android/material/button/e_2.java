/* Stand-in for Material's MaterialButtonToggleGroup.OnButtonCheckedListener. */
package com.google.android.material.button;

public interface e_2 {
    void a(MaterialButtonToggleGroup group, int checkedId, boolean isChecked);
}
