/* Stand-in for the iterator of Kotlin's TakeSequence: at most count items of the source, read one at a time. */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TakeIterator implements Iterator {
    private int left;
    private final Iterator iterator;

    public TakeIterator(TakeSequence sequence) {
        left = sequence.count;
        iterator = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return left > 0 && iterator.hasNext();
    }

    @Override
    public Object next() {
        if (left == 0) {
            throw new NoSuchElementException();
        }
        left--;
        return iterator.next();
    }
}
