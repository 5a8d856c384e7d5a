/* Stand-in for Kotlin's TransformingSequence: each item of source passed through transform. */
package app.sequence;

import app.marker.l_2;
import java.util.Iterator;

public final class MappingSequence implements Sequence {
    public final Sequence source;
    public final l_2 transform;

    public MappingSequence(Sequence source, l_2 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        return new MappingIterator(this);
    }
}
