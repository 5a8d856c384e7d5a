/*
 * Stand-in for com.google.android.material.tabs.TabLayout: a row of tabs, each a clickable title; selecting one
 * tells the listeners added with a().
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds a selection listener. */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setOnClickListener(v -> selectTab(tab));
        tab.attach(this, view);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (selected == null) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    public void selectTab(Tab tab) {
        // Reselecting the already selected tab does nothing here, while Material's TabLayout tells
        // its listeners onTabReselected.
        if (tab == selected) {
            return;
        }
        Tab previous = selected;
        selected = tab;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(null, i == tab.position ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Each listener hears the unselect and then the select before the next listener is told,
        // while Material first tells every listener of the unselect and then every one of the
        // select.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(tab);
        }
    }

    /** A tab: its position, its title, and select(). */
    public static class Tab {
        /**
         * A public field here, while Material's Tab keeps the position private behind
         * getPosition().
         */
        public int position = -1;
        TabLayout parent;
        TextView view;
        private CharSequence text;

        public Tab setText(CharSequence text) {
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

    /** Told when a tab is selected or unselected. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);
    }
}
