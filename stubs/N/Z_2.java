/* Stand-in for androidx.core's ViewGroup children iterator: the child views in order, from the given index. */
package N;

import android.view.View;
import android.view.ViewGroup;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Z_2 implements Iterator {
    private final ViewGroup group;
    private int index;

    public Z_2(ViewGroup group, int index) {
        this.group = group;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public Object next() {
        View child = group.getChildAt(index++);
        if (child == null) {
            throw new NoSuchElementException();
        }
        return child;
    }
}
