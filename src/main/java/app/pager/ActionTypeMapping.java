/*
 * Ordinal 0 maps to case 1, ordinal 1 to case 2, and any other ordinal stays 0, which matches no
 * case.
 */
package app.pager;

import actions.ActionType;

// Maps enum ordinals to switch case indices.
public abstract class ActionTypeMapping {
    public static final int[] $SwitchMap$actions$ActionType;

    static {
        int[] map = new int[ActionType.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$actions$ActionType = map;
    }
}
