/* Stand-in for DivKit's type helper: checks a value's type and gives the type's default value. */
package typing;

public interface ValueTypeCheck<T> {
    boolean isValid(Object value);

    T defaultValue();
}
