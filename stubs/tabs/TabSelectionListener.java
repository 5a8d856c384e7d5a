/* Stand-in for TabLayout.OnTabSelectedListener (the selected and unselected calls). */
package tabs;

import app.tabs.TabEntry;

public interface TabSelectionListener {
    void onTabSelected(TabEntry tab);

    void onTabUnselected(TabEntry tab);
}
