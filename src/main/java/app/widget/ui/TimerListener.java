/*
 * Callback for CountdownTimer: it receives a progress percentage and a formatted time on each
 * tick, and a notice when the countdown finishes.
 */
package app.widget.ui;

public interface TimerListener {
	void onTimerFinished();

	void updateProgress(int paramInt, String paramString);
}
