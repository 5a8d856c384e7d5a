/* Stand-in for DivKit's view pool: views created by name from registered factories. */
package viewpool;

import android.view.View;

public interface ViewFactoryRegistry {
    void register(String name, FactoryDescriptor factory, int capacity);

    View createView(String name);
}
