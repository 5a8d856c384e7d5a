/* Stand-in for appcompat's panel state of AppCompatDelegateImpl: the panel's feature id (a) and its menu (h). */
package androidx.appcompat.app;

import androidx.appcompat.view.menu.MenuBuilder;

public class B_2 {
    public int a;
    public MenuBuilder h;
}
