package app.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.crosshair.colors.CrosshairColorAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import colorpicker.ColorPickerDialog;
import colorpicker.ColorPickerDialogBuilder;
import z3.core.widget.crosshair.billing.BillingActivity;
import z3.core.widget.crosshair.service.OverlayService;

/**
 * The app's click listener whose job is chosen by kind: 2 (the BASIC tab's centre and close buttons) moves
 * the running crosshair back to the centre or dismisses it; 4 (the colour sheet's "done") and 6 (the shape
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
            case 2: {
                // The BASIC tab's preview card, live while the overlay runs: centre puts the crosshair back in
                // the middle of the screen (position 0, 0), close dismisses it.
                Context context = view.getContext();
                if (view.getId() == R.id.centerButton) {
                    CrosshairSettings.getInstance().editor.putFloat("x", 0f).putFloat("y", 0f).apply();
                    context.sendBroadcast(new Intent(OverlayService.ACTION_POSITION).setPackage(context.getPackageName()));
                } else {
                    context.sendBroadcast(new Intent("dismiss_crosshair").setPackage(context.getPackageName()));
                }
                break;
            }
            case 4:
            case 6:
            case 7:
                ((BottomSheetDialogFragment) target).dismiss();
                break;
            case 5:
                Context context = view.getContext();
                context.startActivity(new Intent(context, BillingActivity.class));
                break;
            case 8:
                CrosshairColorAdapter adapter = (CrosshairColorAdapter) target;
                ColorPickerDialogBuilder builder = ColorPickerDialog.createBuilder();
                builder.initialColor = adapter.settings.preferences.getInt("crossHairColor", -1);
                ColorPickerDialog picker = builder.build();
                picker.listener = adapter.colorCallback;
                picker.show(((FragmentActivity) adapter.context).getSupportFragmentManager(), "");
                break;
            default:
                break;
        }
    }
}
