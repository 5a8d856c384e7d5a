package app.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.sheet.SheetDialogFragment;
import z3.core.widget.crosshair.billing.BillingActivity;

/**
 * The app's click listener whose job is chosen by kind: 4 (the colour sheet's "done") and 6 (the shape
 * library's title) close their sheet; 5 (the locked glow colours) opens the subscription screen.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
            case 6:
            case 7:
                ((SheetDialogFragment) target).dismiss();
                break;
            case 5:
                Context context = view.getContext();
                context.startActivity(new Intent(context, BillingActivity.class));
                break;
            default:
                break;
        }
    }
}
