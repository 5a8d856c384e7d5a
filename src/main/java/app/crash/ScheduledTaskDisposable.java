package app.crash;

import scheduling.DisposableHandle;
import scheduling.ScheduledTask;

public final class ScheduledTaskDisposable implements DisposableHandle {

  public final TaskHost view;
  public final ScheduledTask task;

  public ScheduledTaskDisposable(TaskHost view, ScheduledTask task) {
    this.view = view;
    this.task = task;
  }

  @Override
  public void dispose() {
		// Unposts the task if it has not run yet. A task already running is unaffected.
		view.handler.removeCallbacks(task);
	}
}
