/* Stand-in for the components library's Provider: hands out one value. */
package suppliers;

public interface ValueSource {
    Object get();
}
