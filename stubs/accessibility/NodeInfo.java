/* Stand-in for androidx.core's AccessibilityNodeInfoCompat: only the type is used. */
package accessibility;

public class NodeInfo {
}
