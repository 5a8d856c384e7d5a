/*
 * Stand-in for kotlinx-coroutines' Mutex under the shrunk build's name: the real interface.
 */
package locks;

import kotlinx.coroutines.sync.Mutex;

public interface LockHandle extends Mutex {
}
