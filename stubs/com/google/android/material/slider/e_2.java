/* Stand-in for Material's Slider.OnChangeListener: told each new value and whether the user set it. */
package com.google.android.material.slider;

public interface e_2 {
    void a(c_2 slider, float value, boolean fromUser);
}
