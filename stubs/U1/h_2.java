/* Stand-in for Material's circular indeterminate animator delegate; the stand-in drawable is drawn still. */
package U1;

public class h_2 {
    public final i_2 spec;

    public h_2(i_2 spec) {
        this.spec = spec;
    }
}
