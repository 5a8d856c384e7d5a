/* Stand-in for a list library's page: the selected position, its items and its adapter. */
package gallery;

import android.widget.BaseAdapter;

public class ListPage {
    public int selectedPosition;
    public ItemsHolder itemsHolder;
    public BaseAdapter adapter;

    public interface ItemsHolder {
        void refreshRange(int start, int count);
    }
}
