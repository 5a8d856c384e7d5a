/* Stand-in for DivKit's view factory: creates one view. */
package viewpool;

import android.view.View;

public interface FactoryDescriptor {
    View create();
}
