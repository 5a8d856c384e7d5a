/*
 * A clickable text span that opens a terms screen. Kind 0 expects a RewardUnlockActivity and opens
 * the reward-ads terms; any other kind expects a BillingActivity and opens the billing terms.
 * attachTo places the span over the first occurrence of a link substring and turns on link
 * movement so that taps reach onClick.
 */
package app.widget.ui;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import z3.core.widget.crosshair.ads.rewards.RewardAdsTermsActivity;
import z3.core.widget.crosshair.ads.rewards.RewardUnlockActivity;
import z3.core.widget.crosshair.billing.BillingActivity;
import z3.core.widget.crosshair.billing.BillingTermsActivity;

public final class TermsSpan extends ClickableSpan {
	/**
	 * 0 selects the reward-ads terms. For any other value, activity must be a BillingActivity, or
	 * the cast in onClick throws.
	 */
	public final int kind;
	public final AppCompatActivity activity;

	public TermsSpan(AppCompatActivity activity, int kind) {
		super();
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		switch (kind) {
			case 0: {
				RewardUnlockActivity rewardActivity = (RewardUnlockActivity) activity;
				rewardActivity.startActivity(new Intent(rewardActivity, RewardAdsTermsActivity.class));
				break;
			}
			default: {
				BillingActivity billingActivity = (BillingActivity) activity;
				billingActivity.startActivity(new Intent(billingActivity, BillingTermsActivity.class));
				break;
			}
		}
	}

	/** Shows text in the view with its link part made this span, clickable. */
	public void attachTo(TextView view, String text, String link) {
		SpannableString spannable = new SpannableString(text);
		// Only the first occurrence is spanned; for example, "Read the Terms" with link "Terms"
		// spans 9 to 14. If link is absent, indexOf returns -1 and setSpan throws
		// IndexOutOfBoundsException.
		int start = text.indexOf(link);
		// With exclusive flags, text inserted at either edge of the link is not covered by the
		// span.
		spannable.setSpan(this, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(spannable);
		// Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan.onClick.
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
