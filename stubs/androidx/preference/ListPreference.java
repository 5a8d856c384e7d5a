/* Stand-in for androidx.preference's ListPreference: V is the value, D(value) sets it. */
package androidx.preference;

public class ListPreference {
    public String V;

    public void D(String value) {
        V = value;
    }
}
