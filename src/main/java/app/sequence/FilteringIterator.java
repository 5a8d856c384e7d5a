/*
 * Lazily walks a FilterSequence's source and yields only the items whose predicate result equals
 * the sequence's sendWhen flag. Both hasNext and next fill a one-item lookahead through
 * computeNext, and state records whether that lookahead is empty, exhausted or holding a match.
 */
package app.sequence;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, KMappedMarker {
	public Object current;
	public final Iterator iterator;
	public final FilterSequence parent;
	/**
	 * -1 means nothing has been fetched yet, 0 means the source is exhausted, and 1 means current
	 * holds the next matching item.
	 */
	public int state = -1;

	public FilteringIterator(FilterSequence sequence) {
		parent = sequence;
		iterator = sequence.source.iterator();
	}

	public final void computeNext() {
		for (;;) {
			if (!iterator.hasNext()) {
				state = 0;
				return;
			}
			Object item = iterator.next();
			// Items are skipped when the predicate result differs from sendWhen, so with sendWhen
			// false the iterator keeps exactly the items the predicate rejects.
			if (((Boolean) parent.predicate.invoke(item)).booleanValue() != parent.sendWhen) {
				continue;
			}
			current = item;
			state = 1;
			return;
		}
	}

	public final boolean hasNext() {
		if (state == -1) {
			computeNext();
		}
		return state == 1;
	}

	public final Object next() {
		if (state == -1) {
			computeNext();
		}
		if (state == 0) {
			throw new NoSuchElementException();
		}
		Object item = current;
		// Clearing current and resetting state to -1 makes the next call pull a fresh item and
		// stops the returned object being held here.
		current = null;
		state = -1;
		return item;
	}

	public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
