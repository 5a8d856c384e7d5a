/* Stand-in for appcompat's DropDownListView: the list a popup window shows. */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class DropDownListView extends ListView {
    private boolean listSelectionHidden;

    public DropDownListView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
