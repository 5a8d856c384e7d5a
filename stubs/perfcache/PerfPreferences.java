/* Stand-in for the performance library's device cache: its preferences, opened on first use. */
package perfcache;

import android.content.SharedPreferences;

public final class PerfPreferences {
    public SharedPreferences sharedPreferences;
}
