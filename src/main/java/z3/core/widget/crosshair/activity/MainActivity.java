package z3.core.widget.crosshair.activity;

import android.os.Bundle;

import app.ads.InterstitialAdManager;
import app.common.AppDialogController;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.BaseActivity;

/** The launcher screen: the two-tab pager (BASIC / CUSTOM), its toolbar, the start button and the FAB. */
public class MainActivity extends BaseActivity {
    /** The item last picked in the navigation drawer. */
    public int selectedItemId;
    public InterstitialAdManager interstitialAdManager;
    public AppDialogController dialogController;
    public CrosshairSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = CrosshairSettings.getInstance();
        setContentView(R.layout.activity_main);
    }
}
