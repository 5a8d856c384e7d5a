package app.util;

import app.crosshair.view.OutlineType;

/** Turns the names a crosshair stores back into their types. */
public final class Converters {
    private Converters() {
    }

    /** A missing or unknown name is the single-side outline. */
    public static OutlineType toOutlineType(String name) {
        return "DOUBLE_SIDE".equals(name) ? OutlineType.DOUBLE_SIDE : OutlineType.SINGLE_SIDE;
    }
}
