/*
 * Serves two roles for the main pager. As the TabLayoutMediator strategy it labels each tab from
 * the owning adapter's tabTitles. As the click handler that MainPagerAdapter gives to the
 * crosshair fragment, it routes option clicks to an interstitial or to a dialog. It reaches the
 * activity only through the owner adapter, so the activity's dialogController and
 * crosshairFragment must be set before a click arrives.
 */
package app.main;

import app.ads.InterstitialAdManager;
import app.appselect.ShapeLibraryDialog;
import app.appselect.CrosshairPickerFragment;
import app.bridge.TaggedHolder;
import app.common.CarouselBinding;
import app.crosshair.CrosshairFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import android.graphics.Bitmap;

import z3.core.widget.crosshair.activity.MainActivity;

public final class OptionClickListener
        implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainPagerAdapter owner;

    public OptionClickListener(MainPagerAdapter mainPagerAdapter) {
        this.owner = mainPagerAdapter;
    }

    // Sets the title of the tab at the given position
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes tabTitles directly, so only 0 and 1 are valid, and a larger position
        // throws ArrayIndexOutOfBoundsException.
        tab.setText(this.owner.tabTitles[position]);
    }

    // Option click dispatch
    public void onOptionClick(int option) {
        // A ready interstitial takes this click: no picker opens, and the controller hides once the ad shows.
        // Otherwise option 0 opens the app list, 1 opens the picker, other values open nothing,
        // and the controller is hidden afterwards.
        MainActivity activity = this.owner.activity;
        // When an ad takes the click, the controller shown here stays up until AdLoadingDialog's
        // y() hides it.
        if(!activity.dialogController.isShowing())
            activity.dialogController.show();
        AdLoadingDialog adLoadingDialog = new AdLoadingDialog(activity);
        InterstitialAdManager adManager = activity.interstitialAdManager;
        // A missing manager, which onComplete leaves for pro users, falls through to the dialog
        // branch just as an unready one does.
        if (adManager != null && adManager.isReady()) {
            adManager.listener = adLoadingDialog;
            adManager.show();
        } else {
            if (option == 0) {
                CrosshairFragment crosshairFragment = activity.crosshairFragment;
                MainActivity fragmentActivity = crosshairFragment.activity;
                // The library dialog reports through a CarouselBinding on the crosshair fragment
                // and shares the activity's app bar.
                CarouselBinding presenter = new CarouselBinding(crosshairFragment, 19);
                ShapeLibraryDialog dialog = new ShapeLibraryDialog(fragmentActivity, presenter);
                dialog.appBar = fragmentActivity.appBar;
                dialog.show(crosshairFragment.getChildFragmentManager(), "");
            } else if (option == 1) {
                CrosshairFragment crosshairFragment = activity.crosshairFragment;
                MainActivity fragmentActivity = crosshairFragment.activity;
                // The picker opens with the fragment's current bitmap and ambient level as its
                // preview and answers through a TaggedHolder on the fragment.
                Bitmap bitmap = crosshairFragment.crossHairBitmap;
                float ambientLevel = crosshairFragment.ambientLevel;
                TaggedHolder pickerListener = new TaggedHolder(crosshairFragment, 15);
                CrosshairPickerFragment crosshairPickerDialog = new CrosshairPickerFragment(0);
                crosshairPickerDialog.activity = fragmentActivity;
                crosshairPickerDialog.previewBitmap = bitmap;
                crosshairPickerDialog.ambientLevel = ambientLevel;
                crosshairPickerDialog.listener = pickerListener;
                crosshairPickerDialog.appBar = fragmentActivity.appBar;
                // Both dialogs live in the crosshair fragment's child fragment manager, so they
                // follow that fragment's lifecycle.
                crosshairPickerDialog.show(crosshairFragment.getChildFragmentManager(), "this");
            }
            if(activity.dialogController.isShowing())
                activity.dialogController.hide();
        }
    }
}
