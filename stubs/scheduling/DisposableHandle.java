/*
 * Stand-in for kotlinx-coroutines' DisposableHandle under the shrunk build's name: the real interface.
 */
package scheduling;

public interface DisposableHandle extends kotlinx.coroutines.DisposableHandle {
}
