/* Stand-in for Room's TableInfo.Index: a named index over some columns of a table. */
package u0;

import java.util.List;
import java.util.Objects;

public final class d_2 {
    public final String name;
    public final List<String> columns;

    public d_2(String name, List<String> columns) {
        this.name = name;
        this.columns = columns;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && name.equals(((d_2) o).name) && columns.equals(((d_2) o).columns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', columns=" + columns + "}";
    }
}
