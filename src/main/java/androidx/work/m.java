package androidx.work;

import java.util.Arrays;
import java.util.List;

import app.dash.ColorEnum;
import app.dash.ElementsDashType;

/** The set of background pictures in use: type is 1 for ELEMENTS (ElementsDashType), 2 for NATURE (ColorEnum). */
public final class m {
    public final int type;

    public m(int type) {
        this.type = type;
    }

    /** From the stored set name ("ELEMENTS" or "NATURE"). */
    public m(String name) {
        this("ELEMENTS".equals(name) ? 1 : 2);
    }

    /** The pictures of set 1 (ELEMENTS) or of any other set (NATURE). */
    public static List<? extends Enum<?>> pictures(int type) {
        return type == 1 ? Arrays.asList(ElementsDashType.values()) : Arrays.asList(ColorEnum.values());
    }

    /** The set a picture name belongs to: 1 for an ELEMENTS picture, 2 for a NATURE one, 0 for none. */
    public static int typeOf(String name) {
        if (ElementsDashType.drawablesByName.containsKey(name)) return 1;
        return ColorEnum.drawablesByName.containsKey(name) ? 2 : 0;
    }
}
