package app.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.crosshair.colors.CrosshairColorAdapter;
import app.sheet.SheetDialogFragment;
import colorpicker.ColorPickerDialog;
import colorpicker.ColorPickerDialogBuilder;
import z3.core.widget.crosshair.billing.BillingActivity;

/**
 * The app's click listener whose job is chosen by kind: 4 (the colour sheet's "done") and 6 (the shape
 * library's title) close their sheet; 5 (the locked glow colours) opens the subscription screen; 8 (the colour
 * list's custom colour) opens the colour picker, whose colour goes to the list's colour listener.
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
            case 8:
                CrosshairColorAdapter adapter = (CrosshairColorAdapter) target;
                ColorPickerDialogBuilder builder = ColorPickerDialog.createBuilder();
                builder.initialColor = adapter.preferences.preferences.getInt("crossHairColor", -1);
                ColorPickerDialog picker = builder.build();
                picker.listener = adapter.colorCallback;
                picker.show(((FragmentActivity) adapter.context).getSupportFragmentManager(), "");
                break;
            default:
                break;
        }
    }
}
