/* Stand-in for rx's Flowable as TrueTime builds it: a source with a mapping step (transform, a flatMap). */
package streamcore;

public abstract class StreamSource {
    public static final int bufferSize = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));

    public StreamSource transform(Object mapper) {
        return new streams.ChainedSource(this, mapper, bufferSize);
    }
}
