/* Stand-in for a pager item of a layout library: its source data and the actions it runs when selected. */
package entries;

import java.util.List;

public class PageEntry {
    public final Source source;

    public PageEntry(Source source) {
        this.source = source;
    }

    public interface Source {
        Data getData();
    }

    public interface Data {
        List<?> getItems();
    }
}
