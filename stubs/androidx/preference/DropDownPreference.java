/* Stand-in for androidx.preference's DropDownPreference: entryValues holds the entry values. */
package androidx.preference;

public class DropDownPreference extends ListPreference {
    public CharSequence[] entryValues;
}
