/* Stand-in for Kotlin's TransformingSequence: each item of source passed through transform. */
package app.sequence;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MappingSequence implements Sequence {
    public final Sequence source;
    public final Function1 transform;

    public MappingSequence(Sequence source, Function1 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        return new MappingIterator(this);
    }
}
