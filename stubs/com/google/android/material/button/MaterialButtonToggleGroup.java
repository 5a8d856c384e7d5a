/*
 * Stand-in for Material's MaterialButtonToggleGroup: a horizontal row of buttons of which one is checked; a tap
 * or c() checks a button, and the listeners added with a() hear the button unchecked and the one checked.
 */
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialButtonToggleGroup extends LinearLayout {
    private final List<e_2> listeners = new ArrayList<>();
    private int checkedId = View.NO_ID;

    public MaterialButtonToggleGroup(Context context) {
        this(context, null);
    }

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setOnClickListener(v -> c(v.getId(), true));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    public void a(e_2 listener) {
        listeners.add(listener);
    }

    /** Checks (or unchecks) the button with the id. */
    public void c(int id, boolean checked) {
        if (checked == (checkedId == id)) {
            return;
        }
        int previous = checkedId;
        checkedId = checked ? id : View.NO_ID;
        if (checked && previous != View.NO_ID) {
            notifyChecked(previous, false);
        }
        notifyChecked(id, checked);
    }

    public int getCheckedButtonId() {
        return checkedId;
    }

    private void notifyChecked(int id, boolean checked) {
        for (e_2 listener : new ArrayList<>(listeners)) {
            listener.a(this, id, checked);
        }
    }
}
