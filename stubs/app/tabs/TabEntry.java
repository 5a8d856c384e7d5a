/* Stand-in for a TabLayout tab: its position, its title, and select(). */
package app.tabs;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class TabEntry {
    public int position = -1;
    TabLayout parent;
    TextView view;
    private CharSequence text;

    public TabEntry setText(CharSequence text) {
        this.text = text;
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    public void select() {
        if (parent != null) {
            parent.selectTab(this);
        }
    }

    public void attach(TabLayout parent, TextView view) {
        this.parent = parent;
        this.view = view;
        view.setText(text);
    }
}
