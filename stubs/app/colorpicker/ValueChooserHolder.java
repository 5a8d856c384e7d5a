/* Stand-in for the colour picker library's preset page: its swatch adapter and the dialog it belongs to. */
package app.colorpicker;

public class ValueChooserHolder {
    public ColorAdapter colorAdapter;
    public Object dialog;
}
