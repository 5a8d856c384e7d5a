/* Stand-in for androidx.core's AccessibilityNodeProviderCompat: only its platform providers are used. */
package androidx.core.view.accessibility;

public class AccessibilityNodeProviderCompat {
    /** The provider below API 26: keeps its compat owner. */
    public static class AccessibilityNodeProviderApi19 {
        public final Object compat;

        public AccessibilityNodeProviderApi19(Object compat) {
            this.compat = compat;
        }
    }

    /** The provider of API 26 and above: keeps its compat owner. */
    public static class AccessibilityNodeProviderApi26 {
        public final Object compat;

        public AccessibilityNodeProviderApi26(Object compat) {
            this.compat = compat;
        }
    }
}
