/*
 * Adapts a source object into a Sequence and decides on each iterator call, by kind, how to walk
 * it: a ViewGroup's children, an existing Iterator, a SequenceIterator over this sequence, or any
 * other Iterable.
 */
package app.sequence;

import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableSequence implements Sequence {
	public final int kind;
	public final Object source;

	public IterableSequence(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	public final Iterator iterator() {
		switch (kind) {
		case 2:
			return ViewGroupKt.iterator((ViewGroup) source);
		case 1:
			// Kind 1 hands back the same Iterator every time, so in that mode the sequence can
			// only be walked once.
			return (Iterator) source;
		case 0:
			return new SequenceIterator(this);
		default:
			return ((Iterable) source).iterator();
		}
	}
}
