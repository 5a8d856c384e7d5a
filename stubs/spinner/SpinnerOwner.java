/* Stand-in for a library spinner that fills its drop-down from an OptionListAdapter of kind 2. */
package spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SpinnerOwner extends Spinner {
    public SpinnerOwner(Context context) {
        super(context);
    }

    public SpinnerOwner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
