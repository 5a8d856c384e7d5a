/* Stand-in for Material's CarouselLayoutManager: refreshKeylineState() refreshes its keyline state. */
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void refreshKeylineState() {
    }
}
