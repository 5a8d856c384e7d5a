package app.dash;

import java.util.HashMap;
import java.util.Map;

import z3.core.widget.crosshair.R;

/** The ELEMENTS set of background pictures behind the crosshair preview, each with its drawable. */
public enum ElementsDashType {
    FIRE(R.drawable.bg_elements_fire),
    WATER(R.drawable.bg_elements_water),
    EARTH(R.drawable.bg_elements_earth);

    /** Each picture's drawable by its name, as a saved crosshair stores it. */
    public static final Map<String, Integer> drawablesByName = new HashMap<>();

    static {
        for (ElementsDashType type : values()) {
            drawablesByName.put(type.name(), type.drawableRes);
        }
    }

    public final int drawableRes;

    ElementsDashType(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
