/* Stand-in for rx's operator sources (toList, map, flatMap): an upstream with its step and a size. */
package streams;

import streamcore.StreamSource;

public class ChainedSource extends StreamSource {
    public final StreamSource upstream;
    public final Object step;
    public final int size;

    public ChainedSource(StreamSource upstream) {
        this(upstream, null, 0);
    }

    public ChainedSource(StreamSource upstream, Object step, int size) {
        this.upstream = upstream;
        this.step = step;
        this.size = size;
    }
}
