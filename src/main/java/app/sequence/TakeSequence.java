/*
 * Sequence that yields at most count leading items of its source through TakeIterator. A negative
 * count is rejected when the sequence is constructed.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class TakeSequence implements Sequence {
  public final Sequence source;
  public final int count;
  
  public TakeSequence(Sequence source, int count) {
    this.source = source;
    this.count = count;
    // Zero passes this check; a count of -1 throws with "count must be non-negative, but was -1.".
    if (count < 0) {
      throw new IllegalArgumentException("count must be non-negative, but was " + count + '.');
    } 
  }
  
  public final Iterator iterator() {
    return new TakeIterator(this);
  }
}
