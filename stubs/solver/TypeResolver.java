/*
 * Stand-in for the switch map of ConstraintAnchor's unboxed Type (NONE = 1 ... CENTER_Y = 9):
 * the zero-based ordinal of a type.
 */
package solver;

public final class TypeResolver {
    private TypeResolver() {
    }

    public static int toIndex(int type) {
        return type - 1;
    }
}
