package app.sequence;

import app.marker.l_2;

import u6.a_2;

import java.util.Iterator;

public final class MappingIterator
  implements Iterator, a_2
{
  public final Iterator iterator;
  public final MappingSequence parent;
  
  public MappingIterator(MappingSequence sequence)
  {
    parent = sequence;
    iterator = sequence.source.iterator();
  }
  
  public final boolean hasNext()
  {
    return iterator.hasNext();
  }
  
  public final Object next()
  {
    // The transform runs once per next() call, never in hasNext(), so nothing is cached or
    // evaluated early.
    return ((l_2) parent.transform)
      .invoke(iterator.next());
  }
  
  /**
   * Read-only view over the source.
   */
  public final void remove()
  {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
