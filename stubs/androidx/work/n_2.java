/* Stand-in for a shrinker-renamed provider interface (javax.inject.Provider): get() gives the value. */
package androidx.work;

public interface n_2 {
    Object get();
}
