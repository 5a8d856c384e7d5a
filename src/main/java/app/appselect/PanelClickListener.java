package app.appselect;

import android.content.Intent;
import android.view.View;

import z3.core.widget.crosshair.ads.rewards.RewardUnlockActivity;
import z3.core.widget.crosshair.billing.BillingActivity;

/**
 * The locked colour page: a click on the colours (kind 0) opens the subscription screen, the unlock button
 * (kind 1) the screen that unlocks the ambient level with a rewarded ad.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final CrosshairColorModel panel;
    public final int kind;

    public PanelClickListener(CrosshairColorModel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Class<?> screen = kind == 0 ? BillingActivity.class : RewardUnlockActivity.class;
        panel.activity.startActivity(new Intent(panel.activity, screen));
    }
}
