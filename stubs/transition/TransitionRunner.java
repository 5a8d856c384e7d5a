/* Stand-in for a library transition runner: start() runs a transition on a view. */
package transition;

import android.view.View;

public interface TransitionRunner {
    void start(TransitionSpec spec, View view, boolean animate);
}
