/* Stand-in for the components library's lazy set: sources queue in pending until the values set exists. */
package providers;

import java.util.HashSet;
import java.util.Set;

public final class ProviderSet {
    public Set<Object> values;
    public final Set<Object> pending = new HashSet<>();
}
