/* Stand-in for a list library's selection listener. */
package selection;

public interface ItemSelectionListener {
    void onItemSelected(int position);

    void onItemsChanged();

    void onItemRenamed(int position, String label);
}
