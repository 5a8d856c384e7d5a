/* Stand-in for rx's empty(): a source of no items. */
package streams;

import streamcore.StreamSource;

public final class EmptySource extends StreamSource {
    public static final EmptySource INSTANCE = new EmptySource();

    private EmptySource() {
    }
}
