/* Stand-in for the merged androidx.activity ActivityResultContracts: kind 3 is StartActivityForResult (an Intent in, an ActivityResult back). */
package androidx.fragment.app;

public final class O_2 {
    public final int kind;

    public O_2(int kind) {
        this.kind = kind;
    }
}
