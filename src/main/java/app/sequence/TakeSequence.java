package app.sequence;

import java.util.Iterator;

/**
 * Lazily yields at most count elements of source.
 */
public final class TakeSequence implements Sequence {
  public final Sequence source;
  public final int count;
  
  public TakeSequence(Sequence paramSequence, int paramInt) {
    this.source = paramSequence;
    this.count = paramInt;
    // Zero is accepted; only negative counts throw, after both fields are already set.
    if (paramInt < 0) {
      String str1 = String.valueOf(paramInt);
      String str2 = "count must be non-negative, but was " + str1 + '.';
      throw new IllegalArgumentException(str2.toString());
    } 
  }
  
  public final Iterator iterator() {
    return new TakeIterator(this);
  }
}
