/* Stand-in for androidx.fragment.app.FragmentActivity: an Activity that hosts fragments through its manager. */
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragments = new FragmentManager(this, null);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /**
     * Fragments get no onStart or onStop here, unlike androidx, which moves them through started
     * and stopped.
     */
    @Override
    protected void onStart() {
        super.onStart();
        fragments.stateSaved = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.resumeAll();
    }

    @Override
    protected void onPause() {
        fragments.pauseAll();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragments.stateSaved = true;
    }

    @Override
    protected void onStop() {
        fragments.stateSaved = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.destroyAll();
        super.onDestroy();
    }
}
