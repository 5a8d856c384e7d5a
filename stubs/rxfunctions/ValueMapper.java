/* Stand-in for rx's Function: maps one value to another. */
package rxfunctions;

public interface ValueMapper<T, R> {
    R apply(T value) throws Exception;
}
