package z3.core.widget.crosshair.billing;

import z3.core.widget.crosshair.activity.base.BaseActivity;

/** The subscription screen. */
public class BillingActivity extends BaseActivity {
}
