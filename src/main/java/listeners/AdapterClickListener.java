package listeners;

import android.view.View;

import app.appselect.AppSelectFragment;
import app.apps.AppListAdapter;

/**
 * Click listener of an adapter's row whose job is chosen by kind: 3 (the selected-apps list's "Add App" row)
 * opens the app picker over the list's sheet.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int kind;

    public AdapterClickListener(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            AppSelectFragment fragment = (AppSelectFragment) ((AppListAdapter) adapter).crosshairSettings;
            new AppSelectFragment.AppSelectDialog(fragment).show(fragment.activity.getSupportFragmentManager(), "AppSelectDialog");
        }
    }
}
