/* Stand-in for appcompat's serial executor; nothing in the app creates one. a() would start its next task. */
package androidx.appcompat.app;

public final class o_2 {
    public void a() {
    }
}
