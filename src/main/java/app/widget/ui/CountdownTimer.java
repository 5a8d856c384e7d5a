/*
 * Counts down in one-second ticks. On each tick it reports to a TimerListener a clamped percentage
 * based on a 24-hour span and the remaining time as HH:MM:SS. On finish it notifies the listener
 * first and then marks the label finished on its BackgroundBinding.
 */
package app.widget.ui;

import app.binding.BackgroundBinding;

import android.os.CountDownTimer;

public final class CountdownTimer extends CountDownTimer {
	public final BackgroundBinding owner;
	public final TimerListener listener;
	public final String label;

	public CountdownTimer(BackgroundBinding paramRewardState, long paramLong, TimerListener paramTimerListener,
			String paramString) {
		// paramLong is the total duration in milliseconds, and the tick interval is fixed at 1000
		// ms.
		super(paramLong, 1000L);
		owner = paramRewardState;
		listener = paramTimerListener;
		label = paramString;
	}

	public final void onFinish() {
		listener.onTimerFinished();
		owner.markFinished(label);
	}

	public final void onTick(long paramLong) {
		Object[] arrayOfObject = new Object[3];
		long l1 = paramLong / 1000L;
		// share of the 24-hour period still remaining, in percent
		int i = (int) Math.round((double) (86400L - l1) / 86400L * 100.0D);
		// With 21600 s left, the rounded share is 75, so progress is 25. With 90000 s left, the
		// share is -4 and clamps to 0, so progress is 100.
		i = 100 - Math.max(0, Math.min(i, 100));
		// Hours do not wrap at 24, so 90000 s formats as 25:00:00.
		long l2 = l1 / 3600L + 0L;
		l1 %= 3600L;
		long l3 = l1 / 60L + 0L;
		arrayOfObject[0] = Long.valueOf(l2);
		arrayOfObject[1] = Long.valueOf(l3);
		arrayOfObject[2] = Long.valueOf(l1 % 60L + 0L);
		String str = String.format("%02d:%02d:%02d", arrayOfObject);
		listener.updateProgress(i, str);
	}
}
