/* Stand-in for Kotlin's Function1: a one-argument function. */
package app.marker;

public interface l_2 {
    Object invoke(Object value);
}
