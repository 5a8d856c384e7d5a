/* Stand-in for androidx.core's AccessibilityNodeInfoCompat: only the type is used. */
package androidx.core.view.accessibility;

public class AccessibilityNodeInfoCompat {
}
