/*
 * Stand-in for the block that the coroutine Handler dispatcher posts for a timeout: a Runnable.
 */
package scheduling;

public interface ScheduledTask extends Runnable {
}
