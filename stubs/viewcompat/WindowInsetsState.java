/* Stand-in for androidx.core's WindowInsetsCompat: wraps the platform insets (impl). */
package viewcompat;

import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsState {
    public final Impl impl = new Impl();
    public final WindowInsets insets;

    public WindowInsetsState(WindowInsets insets) {
        this.insets = insets;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsState && Objects.equals(insets, ((WindowInsetsState) o).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }

    public class Impl {
        public WindowInsetsState consumeSystemWindowInsets() {
            return new WindowInsetsState(insets == null ? null : insets.consumeSystemWindowInsets());
        }
    }
}
