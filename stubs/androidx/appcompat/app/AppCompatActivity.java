/* Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity; r() is its fragment manager. */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.U_2;

public class AppCompatActivity extends FragmentActivity {
    public U_2 r() {
        return getSupportFragmentManager();
    }
}
