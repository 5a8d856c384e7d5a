/* Stand-in for the ads SDK's bundled DivKit view group whose children are released before removal: a FrameLayout with its release visitor. */
package dispatch;

import android.content.Context;
import android.widget.FrameLayout;

public class ReleasableViewGroup extends FrameLayout {
    public Object releaseViewVisitor;

    public ReleasableViewGroup(Context context) {
        super(context);
    }
}
