/*
 * Cancels a task posted to the host's handler: dispose removes pending posts of that Runnable, and
 * does nothing once it has run.
 */
package app.crash;

import kotlinx.coroutines.DisposableHandle;

public final class ScheduledTaskDisposable implements DisposableHandle {

  public final TaskHost host;
  public final Runnable task;

  public ScheduledTaskDisposable(TaskHost host, Runnable task) {
    this.host = host;
    this.task = task;
  }

  @Override
  public void dispose() {
		host.handler.removeCallbacks(task);
	}
}
