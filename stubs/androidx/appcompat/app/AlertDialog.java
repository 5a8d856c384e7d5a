/*
 * Stand-in for appcompat's AlertDialog: the framework's dialog, whose buttons are handed
 * out as Material buttons placed where the framework's stand (a click on one clicks the framework's button).
 */
package androidx.appcompat.app;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;

public class AlertDialog extends android.app.AlertDialog {
    private final SparseArray<MaterialButton> buttons = new SparseArray<>();

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    public Button getButton(int whichButton) {
        Button button = super.getButton(whichButton);
        if (button == null || button.getParent() == null) {
            return button;
        }
        MaterialButton materialButton = buttons.get(whichButton);
        if (materialButton == null) {
            materialButton = new MaterialButton(getContext());
            materialButton.setText(button.getText());
            materialButton.setOnClickListener(v -> button.performClick());
            ViewGroup bar = (ViewGroup) button.getParent();
            bar.addView(materialButton, bar.indexOfChild(button), button.getLayoutParams());
            materialButton.setVisibility(button.getVisibility());
            button.setVisibility(View.GONE);
            buttons.put(whichButton, materialButton);
        }
        return materialButton;
    }
}
