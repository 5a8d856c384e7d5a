/* Stand-in for Material's BottomSheetDialogFragment: a fragment shown as a sheet over the screen. */
package app.sheet;

import androidx.fragment.app.Fragment;

public class SheetDialogFragment extends Fragment {
}
