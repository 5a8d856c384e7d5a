package app.common;

import android.content.Intent;

import app.appselect.BacklitColorModel;
import app.snackbar.SnackbarConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import z3.core.widget.crosshair.billing.BillingActivity;

/**
 * A callback whose job is chosen by kind; kind 16 titles the crosshair editor's tabs, one per page; kind 20,
 * the locked glow's premium offer, opens the subscription screen when its action is chosen.
 */
public final class CarouselBinding implements TabLayoutMediator.TabConfigurationStrategy, SnackbarConfig {
    public final Object target;
    public final int kind;
    /** The carousel this callback drives (TaskDispatchRunnable 16). */
    public Object carouselView;

    public CarouselBinding(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The editor's pages in pager order.
        tab.setText(new String[] {"Inner Lines", "Center Dot", "Ring", "Outer Lines"}[position]);
    }

    @Override
    public void onActionSelected(int state) {
        BacklitColorModel backlit = (BacklitColorModel) target;
        backlit.activity.startActivity(new Intent(backlit.activity, BillingActivity.class));
    }
}
