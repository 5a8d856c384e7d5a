package z3.core.widget.crosshair.billing;

import app.ui.AppController;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.activity.base.BaseActivity;

/** The subscription screen. Its subscribe and manage buttons (ClickHandler kind 1) use the members below. */
public class BillingActivity extends BaseActivity {
    public static int REQUEST_CODE = 2;

    public CrosshairSettings billingHelper;
    public RewardAccess rewardManager;
    public AppController appController;

    /** What the subscribe button asks of the rewards before billing starts; the subscription job supplies it. */
    public interface RewardAccess {
        boolean isRewardUnlocked();

        void unlockRewards();
    }
}
