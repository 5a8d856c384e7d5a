/* Stand-in for appcompat's MenuItemImpl: only the type is used. */
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public abstract class m implements MenuItem {
}
