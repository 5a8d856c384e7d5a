/*
 * Lazily applies the parent MappingSequence's transform to each source item as it is pulled.
 * hasNext delegates straight to the source, so the mapped iterator yields exactly as many items as
 * the source.
 */
package app.sequence;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class MappingIterator
  implements Iterator, KMappedMarker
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
    // The transform runs on every next call and its result is not cached.
    return parent.transform.invoke(iterator.next());
  }
  
  public final void remove()
  {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
