/* Stand-in for Material's CarouselLayoutManager: S0 refreshes its keyline state. */
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void S0() {
    }
}
