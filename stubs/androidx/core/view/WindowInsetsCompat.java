/* Stand-in for androidx.core's WindowInsetsCompat: wraps the platform insets (impl). */
package androidx.core.view;

import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsCompat {
    public final Impl impl = new Impl();
    public final WindowInsets insets;

    /**
     * Public here, while the real class builds from platform insets only through
     * toWindowInsetsCompat.
     */
    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && Objects.equals(insets, ((WindowInsetsCompat) o).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }

    public class Impl {
        public WindowInsetsCompat consumeSystemWindowInsets() {
            return new WindowInsetsCompat(insets == null ? null : insets.consumeSystemWindowInsets());
        }
    }
}
