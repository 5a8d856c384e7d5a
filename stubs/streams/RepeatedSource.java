/* Stand-in for rx's repeat(n): a source played n times. */
package streams;

import streamcore.StreamSource;

public class RepeatedSource extends StreamSource {
    public final StreamSource source;
    public final long times;

    public RepeatedSource(StreamSource source, long times) {
        this.source = source;
        this.times = times;
    }
}
