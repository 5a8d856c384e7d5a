package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.InterstitialAdManager;
import app.ads.InterstitialLoadCallback;
import app.common.AppDialogController;
import app.main.CrosshairLoader;
import z3.core.widget.crosshair.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class InterstitialBeforeContinueTest {
    @Test
    public void unpaidUserSeesTheAdAndContinuesOnlyWhenItCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.show();
        activity.dialogController = new AppDialogController();
        activity.dialogController.first = dialog;
        InterstitialAdManager manager = new InterstitialAdManager(activity, "unit");
        InterstitialAd.load(activity, "unit", new AdRequest.Builder().build(), new InterstitialLoadCallback(manager));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isReady());
        activity.interstitialAdManager = manager;
        int[] continued = {0};

        new TaskDispatchRunnable(23, activity, (CrosshairLoader) () -> continued[0]++).run();
        // The ad is shown first; the flow goes on only once it is dismissed.
        assertEquals(0, continued[0]);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manager.shown);
        assertFalse(dialog.isShowing());
        assertEquals(1, continued[0]);
    }
}
