/* Stand-in for a tab listener that answers every call with nothing; subclasses take the calls they need. */
package app.tabs;

import tabs.TabSelectionListener;

public abstract class TabSelectionAdapter implements TabSelectionListener {
    @Override
    public void onTabSelected(TabEntry tab) {
    }

    @Override
    public void onTabUnselected(TabEntry tab) {
    }
}
