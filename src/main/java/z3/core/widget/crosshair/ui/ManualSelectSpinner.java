package z3.core.widget.crosshair.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/** The editor's drop-down list of options (dot shapes, ring types, outline types). */
public class ManualSelectSpinner extends Spinner {
    public ManualSelectSpinner(Context context) {
        super(context);
    }

    public ManualSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
