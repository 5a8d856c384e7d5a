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

    public RateClickListener(RatingDialog ratingDialog, int i) {
        this.kind = i;
        this.dialog = ratingDialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                RatingDialog ratingDialog = dialog;
                // The store link is built from the dialog context's own package name.
                Uri uri = Uri.parse("market://details?id=" + ratingDialog.context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // If nothing handles the market link, a toast explains why. Execution still
                // continues below.
                try {
                    ratingDialog.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ratingDialog.context, "Google Play Store not found", Toast.LENGTH_SHORT).show();
                    ratingDialog.dismiss();
                }
                // isRated is written whether or not the store opened, and only when callbacks is
                // non-null.
                MainCallbacks mainCallback = ratingDialog.callbacks;
                if (mainCallback != null) {
                    mainCallback.activity.settings.editor.putBoolean("isRated", true).apply();
                }
                ratingDialog.dismiss();
                break;
            default:
                // Any other kind opens ReportIssueActivity and records isRated in the same way.
                RatingDialog ratingDalog = dialog;
                ratingDalog.startActivity(new Intent(ratingDalog.context, ReportIssueActivity.class));
                MainCallbacks mcb = ratingDalog.callbacks;
                if (mcb != null) {
                    mcb.activity.settings.editor.putBoolean("isRated", true).apply();
                }
                ratingDalog.dismiss();
                break;
        }
    }
}
