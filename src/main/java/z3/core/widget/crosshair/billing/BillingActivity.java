package z3.core.widget.crosshair.billing;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.b_2;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.apps.AppListAdapter;
import app.billing.SubscriptionRequest;
import app.billing.ui.BillingUiCallbacks;
import app.billing.ui.SubscriptionPurchaseHandler;
import app.common.BillingPurchaseCallback;
import app.request.ImageRequestParams;
import app.ui.AppController;
import app.widget.ui.ClickHandler;
import app.widget.ui.TermsSpan;
import connection.BillingConnectionListener;
import subscriptions.SubscriptionItem;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.BaseActivity;

/**
 * The subscription screen: the plans list (a row click buys or changes a plan through the purchase
 * handler), the restore and manage buttons (ClickHandler kind 1), the loading dialog and the terms link.
 */
public class BillingActivity extends BaseActivity {
    public static int REQUEST_CODE = 2;

    public CrosshairSettings billingHelper;
    public CrosshairSettings settings;
    public RewardAccess rewardManager;
    public AppController appController;
    /** Restore's own controller: its initBilling replaces only its client, not the one the rows buy through. */
    public AppController restoreController;
    public final ArrayList<SubscriptionItem> subscriptionItems = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public Dialog dialog;
    public SubscriptionPurchaseHandler purchaseHandler;

    /** What the restore button asks before billing starts again: whether the store is connected, else connect. */
    public interface RewardAccess {
        boolean isRewardUnlocked();

        void unlockRewards();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        settings = CrosshairSettings.getInstance();
        billingHelper = settings;
        dialog = new Dialog(this);
        dialog.setContentView(new ProgressBar(this));
        dialog.setCancelable(false);

        MaterialButton manageButton = findViewById(R.id.manageButton);
        MaterialButton subscribeButton = findViewById(R.id.subscribeButton);
        purchaseHandler = new SubscriptionPurchaseHandler(this);
        // The row clicks start purchases through the handler held in the adapter's activity slot.
        AppListAdapter plans = new AppListAdapter();
        plans.items = subscriptionItems;
        plans.crosshairSettings = settings;
        plans.activity = purchaseHandler;
        adapter = plans;
        ((RecyclerView) findViewById(R.id.plansList)).setAdapter(plans);

        BillingUiCallbacks callbacks = new BillingUiCallbacks(this, manageButton);
        appController = new AppController(this, callbacks, true);
        restoreController = new AppController(null, callbacks, this, null);
        rewardManager = new RewardAccess() {
            @Override
            public boolean isRewardUnlocked() {
                return ((b_2) appController.first).isReady();
            }

            @Override
            public void unlockRewards() {
                ((b_2) appController.first).g(new BillingConnectionListener(appController, callbacks, false));
            }
        };
        BillingPurchaseCallback holder = new BillingPurchaseCallback();
        holder.button = subscribeButton;
        ClickHandler clickHandler = new ClickHandler(this, 1, manageButton, holder);
        manageButton.setOnClickListener(clickHandler);
        subscribeButton.setOnClickListener(clickHandler);

        new TermsSpan(this, 1).attachTo(findViewById(R.id.termsText), getString(R.string.billing_terms_text),
                getString(R.string.billing_terms_link));
    }

    /** Stores the bought product and its token, and has the server check the subscription. */
    public void processPurchase(String productId, String purchaseToken) {
        settings.editor.putString("productId", productId).putString("purchaseToken", purchaseToken).apply();
        if (!dialog.isShowing()) {
            dialog.show();
        }
        new SubscriptionRequest(new ImageRequestParams(this, productId, purchaseToken, purchaseHandler)).execute();
    }
}
