/* Stand-in for Play Core's component factory: creates one object. */
package playcore;

public interface InstanceFactory {
    Object create();
}
