/* Stand-in for a layout library's two action kinds, read by a switch table. */
package actions;

public enum ActionType {
    FIRST,
    SECOND
}
