package z3.core.widget.crosshair.billing;

import z3.core.widget.crosshair.activity.base.BaseActivity;

/** The terms of the subscription. */
public class BillingTermsActivity extends BaseActivity {
}
