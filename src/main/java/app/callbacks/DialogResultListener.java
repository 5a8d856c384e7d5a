/*
 * Reacts to a dialog button click in one of two ways, picked by kind. Kind 0 ends GenerateActivity
 * with a result. Any other kind has each of the activity's four panels that exists re-run its bind
 * method.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import app.crosshair.ui.DotSettingsPanel;
import app.crosshair.ui.OuterLinesPanel;
import app.crosshair.ui.InnerLinesPanel;
import app.crosshair.ui.RingPanel;
import crosshair.CrosshairListFragment;
import z3.core.widget.crosshair.fragment.GenerateActivity;

/**
 * Sends settings result back and updates the current settings item.
 */
public final class DialogResultListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the result-and-finish path; every other value selects the rebind path.
     */
    public final int kind;
    public final GenerateActivity activity;

    public DialogResultListener(GenerateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Kind 0 returns the current settings under the "settings" extra with the delete
                // result code. The result is set before finish(), because a result set after finishing is
                // not delivered.
                Intent intent = new Intent();
                intent.putExtra("settings", activity.settings);
                activity.setResult(CrosshairListFragment.RESULT_CODE_DELETE, intent);
                activity.finish();
                break;
            // Each panel field may be null, and a missing panel is skipped. The panels that exist
            // still rebind, in the order inner lines, dot, ring, outer lines.
            default:
                InnerLinesPanel innerLinesPanel = activity.innerLinesPanel;
                if (innerLinesPanel != null) {
                    innerLinesPanel.bindInnerLines();
                }
                DotSettingsPanel dotSettingsPanel = activity.dotSettingsPanel;
                if (dotSettingsPanel != null) {
                    dotSettingsPanel.bindDotSettings();
                }
                RingPanel settingsPanelViews = activity.settingsPanelViews;
                if (settingsPanelViews != null) {
                    settingsPanelViews.bindSettings();
                }
                OuterLinesPanel footerPanelViews = activity.footerPanelViews;
                if (footerPanelViews != null) {
                    footerPanelViews.bindSettings();
                }
                break;
        }
    }
}
