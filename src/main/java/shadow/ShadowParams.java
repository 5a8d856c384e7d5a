/*
 * Immutable value holding a shadow's x and y offset, blur radius and packed color int, compared by
 * value; ShadowSpan passes these fields to setShadowLayer.
 */
package shadow;

public final class ShadowParams {
    public final float offsetX;
    public final float offsetY;
    public final float radius;
    public final int   color;

    public ShadowParams(float offsetX, float offsetY, float radius, int color) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.radius  = radius;
        this.color   = color;
    }

    // ---------------------------------------------------------------
    // equals / hashCode / toString
    // ---------------------------------------------------------------

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShadowParams)) return false;
        final ShadowParams o = (ShadowParams) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // Float.hashCode, so equal objects always share a hash.
        return Float.compare(this.offsetX, o.offsetX) == 0
            && Float.compare(this.offsetY, o.offsetY) == 0
            && Float.compare(this.radius,  o.radius)  == 0
            && this.color == o.color;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier mix: the running total is multiplied by 31 before each later
        // field's hash is added.
        int result = Float.hashCode(offsetX);
        result = 31 * result + Float.hashCode(offsetY);
        result = 31 * result + Float.hashCode(radius);
        result = 31 * result + Integer.hashCode(color);
        return result;
    }

    @Override
    public final String toString() {
        return "ShadowParams("
            + "offsetX=" + offsetX
            + ", offsetY=" + offsetY
            + ", radius=" + radius
            + ", color=" + color
            + ')';
    }
}
