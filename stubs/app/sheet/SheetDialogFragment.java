/* Stand-in for Material's BottomSheetDialogFragment: a DialogFragment shown in a SheetDialog over the screen. */
package app.sheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class SheetDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SheetDialog(requireContext());
    }
}
