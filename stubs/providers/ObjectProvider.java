/* Stand-in for an injection provider (javax.inject.Provider): hands out an object. */
package providers;

public interface ObjectProvider {
    Object get();
}
