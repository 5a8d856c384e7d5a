/* Stand-in for a Kotlin sequence iterator: walks the sequence's source as an Iterable. */
package app.sequence;

import java.util.Iterator;

public final class SequenceIterator implements Iterator {
    private final Iterator iterator;

    public SequenceIterator(IterableSequence sequence) {
        iterator = ((Iterable) sequence.source).iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
