/*
 * Stand-in for the switch maps of ConstraintAnchor's unboxed Type (NONE = 1 ... CENTER_Y = 9):
 * isValidConnection's is the zero-based ordinal of a type; getOppositeAnchor's puts RIGHT, LEFT,
 * BOTTOM and TOP at 1 to 4.
 */
package solver;

public final class TypeResolver {
    private TypeResolver() {
    }

    public static int toIndex(int type) {
        return type - 1;
    }

    public static int toOppositeIndex(int type) {
        return switch (type) {
            case 2 -> 2;
            case 3 -> 4;
            case 4 -> 1;
            case 5 -> 3;
            default -> type - 1;
        };
    }
}
