/*
 * Stand-in for androidx.fragment.app.DialogFragment: a fragment shown in its own Dialog. The app sets style
 * (1, 2 or 3: no title) and cancelable before show(); dismissing the dialog calls onDismiss, which removes the
 * fragment.
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public int style;
    public boolean cancelable = true;
    private FragmentManager shownBy;
    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        shownBy = manager;
        this.tag = tag;
        manager.add(this, null);
        dialog = onCreateDialog(null);
        if (style != 0) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setCancelable(cancelable);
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
            FragmentManager manager = shownBy;
            shownBy = null;
            manager.remove(this);
        }
    }
}
