/* Stand-in for androidx.core's ViewGroupKt: iterator() walks a ViewGroup's child views in order. */
package androidx.core.view;

import android.view.View;
import android.view.ViewGroup;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ViewGroupKt {
    private ViewGroupKt() {
    }

    public static Iterator iterator(ViewGroup group) {
        // This iterator has no remove(), while the real one removes the last returned child from
        // the group.
        return new Iterator() {
            private int index;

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
        };
    }
}
