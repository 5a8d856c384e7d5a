/* Stand-in for androidx.core's OnApplyWindowInsetsListener. */
package viewcompat;

import android.view.View;

public interface ApplyInsetsListener {
    WindowInsetsState onApplyInsets(View view, WindowInsetsState insets);
}
