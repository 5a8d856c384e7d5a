/* Stand-in for a library's deferred state runnable: a pending state applied once by the dispatcher. */
package app.compat;

public class DeferredVisibilityToggle {
    public boolean pending;
    public int state;

    public void applyState(int state, boolean animate) {
        this.state = state;
    }
}
