package app.listeners;

import android.widget.CompoundButton;

import z3.core.widget.crosshair.fragment.main.model.AppInfo;

/** Switch listener whose job is chosen by kind: 1 (an app row's switch) marks the row's app chosen or not. */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind == 1) {
            ((AppInfo) target).setSelected(isChecked);
        }
    }
}
