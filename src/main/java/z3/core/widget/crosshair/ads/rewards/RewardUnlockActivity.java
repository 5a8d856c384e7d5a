/*
 * Sets up the reward unlock screen in onCreate: the settings singleton, a RewardAdManager bound to
 * this activity, the three buttons and the terms link. The info, reward and Pro buttons share one
 * ClickHandler; the info and Pro buttons are also given to it, while the reward button is kept in
 * the rewardButton field.
 */
package z3.core.widget.crosshair.ads.rewards;

import android.os.Bundle;

import com.google.android.material.button.MaterialButton;

import app.ads.RewardAdManager;
import app.binding.BackgroundBinding;
import app.widget.ui.ClickHandler;
import app.widget.ui.TermsSpan;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.BaseActivity;

/**
 * Unlocks the ambient level for 24 hours with a rewarded ad. Its buttons share one ClickHandler (kind 0):
 * the info button, the reward button and the Pro button; the terms link opens the rewarded-ads terms.
 */
public class RewardUnlockActivity extends BaseActivity {
    /**
     * A mutable static request code with the value 1.
     */
    public static int REQUEST_CODE = 1;

    public MaterialButton rewardButton;
    /**
     * The CrosshairSettings singleton, despite its name.
     */
    public CrosshairSettings billingHelper;
    public BackgroundBinding settingsBinding;
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean adLoadRequested;
    public RewardAdManager rewardAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_unlock);
        billingHelper = CrosshairSettings.getInstance();
        // The manager receives this activity in both arguments.
        rewardAdManager = new RewardAdManager(this, this);

        rewardButton = findViewById(R.id.rewardButton);
        MaterialButton infoButton = findViewById(R.id.infoButton);
        MaterialButton proButton = findViewById(R.id.proButton);
        // The handler is built before the listeners are attached and gets the info and Pro
        // buttons; the reward button is reached through the field.
        ClickHandler clickHandler = new ClickHandler(this, 0, infoButton, proButton);
        infoButton.setOnClickListener(clickHandler);
        rewardButton.setOnClickListener(clickHandler);
        proButton.setOnClickListener(clickHandler);

        // TermsSpan kind 0 is given the terms text and the link text.
        new TermsSpan(this, 0).attachTo(findViewById(R.id.termsText), getString(R.string.reward_terms_text),
                getString(R.string.reward_terms_link));
    }
}
