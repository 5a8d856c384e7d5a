/*
 * Stand-in for the per-entry holder that a suspended map walk keeps across a suspension; only its
 * type is used here.
 */
package app.coroutine;

public final class EntryState {
}
