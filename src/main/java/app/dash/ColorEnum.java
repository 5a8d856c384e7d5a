package app.dash;

import java.util.HashMap;
import java.util.Map;

import z3.core.widget.crosshair.R;

/** The NATURE set of background pictures behind the crosshair preview, each with its drawable. */
public enum ColorEnum {
    FOREST(R.drawable.bg_nature_forest),
    OCEAN(R.drawable.bg_nature_ocean),
    SUNSET(R.drawable.bg_nature_sunset);

    /** Each picture's drawable by its name, as a saved crosshair stores it. */
    public static final Map<String, Integer> drawablesByName = new HashMap<>();

    static {
        for (ColorEnum type : values()) {
            drawablesByName.put(type.name(), type.drawableRes);
        }
    }

    public final int drawableRes;

    ColorEnum(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
