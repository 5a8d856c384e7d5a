/* Stand-in for androidx.core's AccessibilityNodeProviderCompat provider below API 26: keeps its compat owner. */
package accessibility;

public class LegacyNodeProvider {
    public final Object compat;

    public LegacyNodeProvider(Object compat) {
        this.compat = compat;
    }
}
