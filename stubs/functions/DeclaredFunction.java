/* Stand-in for DivKit's expression function: its declared arguments and their types. */
package functions;

import evaluable.ValueType;

import java.util.List;

public interface DeclaredFunction {
    List<Argument> arguments();

    class Argument {
        public final ValueType type;

        public Argument(ValueType type) {
            this.type = type;
        }
    }
}
