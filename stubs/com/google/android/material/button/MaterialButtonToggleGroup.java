/*
 * Stand-in for Material's MaterialButtonToggleGroup: a horizontal row of buttons of which one is checked; a tap
 * or check() checks a button, and the listeners added with addOnButtonCheckedListener() hear the button
 * unchecked and the one checked.
 */
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialButtonToggleGroup extends LinearLayout {
    private final List<OnButtonCheckedListener> listeners = new ArrayList<>();
    private int checkedId = View.NO_ID;

    public MaterialButtonToggleGroup(Context context) {
        this(context, null);
    }

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setOnClickListener(v -> check(v.getId()));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    public void addOnButtonCheckedListener(OnButtonCheckedListener listener) {
        listeners.add(listener);
    }

    /** Checks the button with the id. */
    public void check(int id) {
        if (checkedId == id) {
            return;
        }
        int previous = checkedId;
        checkedId = id;
        if (previous != View.NO_ID) {
            notifyChecked(previous, false);
        }
        notifyChecked(id, true);
    }

    public int getCheckedButtonId() {
        return checkedId;
    }

    private void notifyChecked(int id, boolean checked) {
        for (OnButtonCheckedListener listener : new ArrayList<>(listeners)) {
            listener.onButtonChecked(this, id, checked);
        }
    }

    /** Told that a button of the group was checked or unchecked. */
    public interface OnButtonCheckedListener {
        void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked);
    }
}
