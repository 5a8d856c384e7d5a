/* Stand-in for appcompat's ListPopupWindow: d is the list it shows. */
package androidx.appcompat.widget;

public class E0 {
    public t0_2 d;
}
