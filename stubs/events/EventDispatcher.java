/* Stand-in for the components library's event handler. */
package events;

public interface EventDispatcher {
    void dispatch(Object source, Object payload);
}
