package z3.core.widget.crosshair.activity;

import android.os.Bundle;

import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.BaseActivity;

/** The launcher screen: the two-tab pager (BASIC / CUSTOM), its toolbar, the start button and the FAB. */
public class MainActivity extends BaseActivity {
    /** The item last picked in the navigation drawer. */
    public int selectedItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
