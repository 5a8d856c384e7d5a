/* Stand-in for androidx.activity.ComponentActivity: the base of the app's activities, on the framework Activity. */
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
