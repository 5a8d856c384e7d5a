/* Stand-in for DivKit's views that draw their own border. */
package views;

import android.view.View;

import model.BorderStyle;
import resolving.RenderContext;

public interface BorderAwareView {
    void applyBorder(BorderStyle border, View view, RenderContext resolver);
}
