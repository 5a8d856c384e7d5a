/*
 * Abstract subclass that declares no members of its own and inherits everything from d_2.
 */
package app.sequence;

import f7.d_2;

public abstract class SequenceBase extends d_2 {
}
