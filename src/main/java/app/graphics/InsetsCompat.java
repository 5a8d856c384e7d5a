/*
 * Immutable left, top, right and bottom inset values with value equality, convertible to and from
 * android.graphics.Insets. The of() factory returns the shared EMPTY instance for all-zero values,
 * and max and fromInsets go through it.
 */
package app.graphics;

import android.graphics.Insets;

public final class InsetsCompat {
    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public InsetsCompat(final int left, final int top, final int right, final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the maximum of each side separately; (1,5,0,0) and (3,2,0,0) give (3,5,0,0).
     */
    public static InsetsCompat max(final InsetsCompat a, final InsetsCompat b) {
        return of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom)
        );
    }

    /**
     * The constructor is public, so an all-zero instance distinct from EMPTY can exist; equals
     * compares fields, so it still equals EMPTY.
     */
    public static InsetsCompat of(final int left, final int top, final int right, final int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        } else {
            return new InsetsCompat(left, top, right, bottom);
        }
    }

    public static InsetsCompat fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || InsetsCompat.class != o.getClass())
            return false;

        InsetsCompat other = (InsetsCompat) o;

        return bottom == other.bottom && left == other.left && right == other.right && top == other.top;
    }

    @Override
    public final int hashCode() {
        // Example: (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((left * 31 + top) * 31 + right) * 31 + bottom);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Insets{left=");
        builder.append(this.left);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", right=");
        builder.append(this.right);
        builder.append(", bottom=");
        builder.append(this.bottom);
        builder.append('}');
        return builder.toString();
    }
}
