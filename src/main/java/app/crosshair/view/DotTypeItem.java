package app.crosshair.view;

import java.util.HashMap;
import java.util.Map;

/** One entry of the dot-shape spinner: its icon, its label and the shape; the registry finds a shape by its stored name. */
public final class DotTypeItem {
    /** Every shape under the name a crosshair stores for it. */
    public static final Map<String, DotType> registry = new HashMap<>();

    static {
        for (DotType type : DotType.values()) {
            registry.put(type.name(), type);
        }
    }

    public final int iconRes;
    public final String label;
    public final DotType dotType;

    public DotTypeItem(int iconRes, String label, DotType dotType) {
        this.iconRes = iconRes;
        this.label = label;
        this.dotType = dotType;
    }

    /** The shape stored under name; an unknown or missing name gives the first shape. */
    public static DotType fromName(String name) {
        DotType type = name == null ? null : registry.get(name);
        return type != null ? type : DotType.SQUARE_FILLED;
    }
}
