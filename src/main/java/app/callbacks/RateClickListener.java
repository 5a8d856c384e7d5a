/*
 * Handles the two buttons of a rating dialog. Kind 0 opens the app's store page through a market:
 * URI; any other kind opens the issue-report screen. When callbacks exist, both paths then record
 * the isRated flag through the main activity's settings editor, and both dismiss the dialog.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.main.MainCallbacks;
import z3.core.widget.crosshair.activity.ReportIssueActivity;

public final class RateClickListener implements View.OnClickListener {
    public final int kind;
    public final RatingDialog dialog;

    public RateClickListener(RatingDialog ratingDialog, int kind) {
        this.kind = kind;
        this.dialog = ratingDialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Uri uri = Uri.parse("market://details?id=" + dialog.context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    dialog.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(dialog.context, "Google Play Store not found", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
                MainCallbacks callbacks = dialog.callbacks;
                // When callbacks is null, nothing is saved and only the dismiss runs.
                if (callbacks != null) {
                    callbacks.activity.settings.editor.putBoolean("isRated", true).apply();
                }
                dialog.dismiss();
                break;
            default:
                dialog.startActivity(new Intent(dialog.context, ReportIssueActivity.class));
                MainCallbacks reportCallbacks = dialog.callbacks;
                if (reportCallbacks != null) {
                    reportCallbacks.activity.settings.editor.putBoolean("isRated", true).apply();
                }
                dialog.dismiss();
                break;
        }
    }
}
