/* Stand-in for Kotlin's Sequence: a lazily walked source of items. */
package app.sequence;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
