/* Stand-in for rx's just(): a source of one item. */
package streams;

import streamcore.StreamSource;

public class SingleItemSource extends StreamSource {
    public final Object item;

    public SingleItemSource(Object item) {
        this.item = item;
    }
}
