/*
 * Stand-in for the input-mask character base of the layout library (MaskChar): one position of a mask.
 */
package text.diff;

public abstract class CharKey {
}
