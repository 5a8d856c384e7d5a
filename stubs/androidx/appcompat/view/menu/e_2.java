/* Stand-in for appcompat's cascading menu entry: the menu (b) one popup shows. */
package androidx.appcompat.view.menu;

public class e_2 {
    public MenuBuilder b;
}
