/* Stand-in for the colour picker library's ColorPickerDialog.Builder: the dialog's type and first colour. */
package colorpicker;

public class ColorPickerDialogBuilder {
    public int dialogType;
    public int initialColor;
    public int dialogId;

    public ColorPickerDialog build() {
        ColorPickerDialog dialog = new ColorPickerDialog();
        dialog.dialogId = dialogId;
        dialog.selectedColor = initialColor;
        return dialog;
    }
}
