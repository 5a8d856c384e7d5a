/* Stand-in for appcompat's ListPopupWindow: dropDownList is the list it shows. */
package androidx.appcompat.widget;

public class ListPopupWindow {
    public DropDownListView dropDownList;
}
