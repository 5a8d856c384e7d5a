/* Stand-in for Room's RoomOpenHelper.ValidationResult: whether a schema matched, and what was expected and found. */
package A4;

public final class z_2 {
    public final boolean a;
    public final String b;

    public z_2(boolean isValid, String expectedFoundMsg) {
        this.a = isValid;
        this.b = expectedFoundMsg;
    }
}
