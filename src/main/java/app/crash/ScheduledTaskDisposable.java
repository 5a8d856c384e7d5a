package app.crash;

import scheduling.DisposableHandle;
import scheduling.ScheduledTask;

public final class ScheduledTaskDisposable implements DisposableHandle {

  public final TaskHost host;
  public final ScheduledTask task;

  public ScheduledTaskDisposable(TaskHost host, ScheduledTask task) {
    this.host = host;
    this.task = task;
  }

  @Override
  public void dispose() {
		// Unposts the task if it has not run yet. A task already running is unaffected.
		host.handler.removeCallbacks(task);
	}
}
