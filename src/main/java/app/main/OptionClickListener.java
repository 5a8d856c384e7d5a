package app.main;

import app.ads.InterstitialAdManager;
import app.appselect.ShapeLibraryDialog;
import app.appselect.CrosshairPickerFragment;
import app.bridge.TaggedHolder;
import app.common.CarouselBinding;
import app.crosshair.CrosshairFragment;
import app.tabs.TabConfigurer;
import app.tabs.TabEntry;

import android.graphics.Bitmap;

import z3.core.widget.crosshair.activity.MainActivity;

/**
 * Sets tab titles for the pager and routes option clicks either to a ready interstitial or to a
 * crosshair dialog.
 */
public final class OptionClickListener
        implements TabConfigurer {
    public final MainPagerAdapter owner;

    public OptionClickListener(MainPagerAdapter mainPagerAdapter) {
        this.owner = mainPagerAdapter;
    }

    // Sets the title of the tab at the given position
    @Override
    public void configureTab(TabEntry tab, int position) {
        int requestCode = MainActivity.requestCode;
        // Valid positions are 0 and 1 only, because the adapter holds two titles; any other
        // position throws.
        tab.setText(this.owner.tabTitles[position]);
    }

    // Option click dispatch
    public void onOptionClick(int option) {
        // A ready interstitial takes this click: no picker opens, and the controller hides once the ad shows.
        // Otherwise option 0 opens the app list, 1 opens the picker, other values open nothing,
        // and the controller is hidden afterwards.
        MainActivity activity = this.owner.activity;
        if(!activity.dialogController.isShowing())
            activity.dialogController.show();
        AdLoadingDialog adLoadingDialog = new AdLoadingDialog(activity);
        InterstitialAdManager iamanger = activity.interstitialAdManager;
        if (iamanger != null && iamanger.isReady()) {
            InterstitialAdManager iamanger1 = activity.interstitialAdManager;
            iamanger1.listener = adLoadingDialog;
            iamanger1.show();
        } else {
            if (option == 0) {
                CrosshairFragment customCrosshairFragment = activity.crosshairFragment;
                MainActivity a = customCrosshairFragment.activity;
                CarouselBinding loadCrossHair = new CarouselBinding(customCrosshairFragment, 19);
                ShapeLibraryDialog dialog = new ShapeLibraryDialog(a, loadCrossHair);
                dialog.appBar = a.appBar;
                dialog.show(customCrosshairFragment.getChildFragmentManager(), "");
            } else if (option == 1) {
                CrosshairFragment baseCrosshairFragment = activity.crosshairFragment;
                MainActivity a = baseCrosshairFragment.activity;
                Bitmap bitmap = baseCrosshairFragment.crossHairBitmap;
                float ambientLevel = baseCrosshairFragment.ambientLevel;
                TaggedHolder dc = new TaggedHolder(baseCrosshairFragment, 15);
                // The picker is seeded with the fragment's current bitmap and ambient level.
                CrosshairPickerFragment crosshairPickerDialog = new CrosshairPickerFragment(0);
                crosshairPickerDialog.activity = a;
                crosshairPickerDialog.previewBitmap = bitmap;
                crosshairPickerDialog.ambientLevel = ambientLevel;
                crosshairPickerDialog.listener = dc;
                crosshairPickerDialog.appBar = a.appBar;
                crosshairPickerDialog.show(baseCrosshairFragment.getChildFragmentManager(), "this");
            }
            if(activity.dialogController.isShowing())
                activity.dialogController.hide();
        }
    }
}
