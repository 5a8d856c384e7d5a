/*
 * Stand-in for Material's BottomSheetDialogFragment: a fragment shown as a sheet over the screen. show() adds it
 * to the fragment manager without a container, puts its view into the SheetDialog from onCreateDialog and shows
 * it; dismissing the dialog calls onDismiss, which removes the fragment.
 */
package app.sheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.U_2;

public class SheetDialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private U_2 shownBy;
    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SheetDialog(requireContext());
    }

    public void show(U_2 manager, String tag) {
        shownBy = manager;
        manager.add(this, null);
        dialog = onCreateDialog(null);
        if (getView() != null) {
            dialog.setContentView(getView());
        }
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (shownBy != null) {
            U_2 manager = shownBy;
            shownBy = null;
            manager.remove(this);
        }
    }
}
