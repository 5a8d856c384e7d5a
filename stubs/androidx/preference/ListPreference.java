/* Stand-in for androidx.preference's ListPreference: value is the value, setValue(value) sets it. */
package androidx.preference;

public class ListPreference {
    public String value;

    public void setValue(String value) {
        this.value = value;
    }
}
