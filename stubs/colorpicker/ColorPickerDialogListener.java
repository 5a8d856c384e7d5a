/* Stand-in for the colour picker library's ColorPickerDialogListener: told the colour chosen in a picker. */
package colorpicker;

public interface ColorPickerDialogListener {
    void onColorSelected(int dialogId, int color);
}
