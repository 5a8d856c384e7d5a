package app.appselect;

import android.content.DialogInterface;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Runs when a sheet shows: the colour sheet (kind 0) and the shape library (kind 1) collapse the main
 * screen's app bar, which their onDismiss expands again; the app picker (kind 3) starts loading the
 * installed apps.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Object fragment;
    public final int kind;

    public DialogShowListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        AppBarLayout appBar = null;
        if (kind == 3) {
            new AppLoadTask((AppSelectFragment.AppSelectDialog) fragment).p();
        }
        if (kind == 0) {
            appBar = ((CrosshairPickerFragment) fragment).appBar;
        }
        if (kind == 1) {
            appBar = ((ShapeLibraryDialog) fragment).appBar;
        }
        if (appBar != null) {
            appBar.setExpanded(false);
        }
    }
}
