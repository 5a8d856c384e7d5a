/* Stand-in for appcompat's AlertDialog. */
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

public class h_2 extends AlertDialog {

    public h_2(Context context) {
        super(context);
    }
}
