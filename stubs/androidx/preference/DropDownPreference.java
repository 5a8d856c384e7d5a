/* Stand-in for androidx.preference's DropDownPreference: U holds the entry values. */
package androidx.preference;

public class DropDownPreference extends ListPreference {
    public CharSequence[] U;
}
