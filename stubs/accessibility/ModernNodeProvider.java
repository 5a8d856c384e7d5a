/* Stand-in for androidx.core's AccessibilityNodeProviderCompat provider of API 26 and above: keeps its compat owner. */
package accessibility;

public class ModernNodeProvider {
    public final Object compat;

    public ModernNodeProvider(Object compat) {
        this.compat = compat;
    }
}
