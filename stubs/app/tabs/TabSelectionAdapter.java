/* Stand-in for a tab listener that answers every call with nothing; subclasses take the calls they need. */
package app.tabs;

import com.google.android.material.tabs.TabLayout;

public abstract class TabSelectionAdapter implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
