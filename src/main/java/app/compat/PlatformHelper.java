package app.compat;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.webkit.TracingConfig;

public abstract class PlatformHelper {
	
	/**
	 * Only constructs a TracingConfig.Builder and discards it.
	 */
	public static final void createTracingConfigBuilder() {
	    new TracingConfig.Builder();
	}
	
	/**
	 * Marks the job as important while the app is in the foreground.
	 */
	public static final void setForegroundImportant(JobInfo.Builder paramBuilder) {
		paramBuilder.setImportantWhileForeground(true);
	}

	public static final void setNetworkRequirement(JobInfo.Builder paramBuilder, NetworkRequest paramNetworkRequest) {
		paramBuilder.setRequiredNetwork(paramNetworkRequest);
	}
	
	public static final PrecomputedText.Params.Builder createParamsBuilder(TextPaint paramTextPaint) {
		return new PrecomputedText.Params.Builder(paramTextPaint);
	}
	
	/**
	 * The built Params is discarded; the caller gets nothing back.
	 */
	public static final void buildParams(PrecomputedText.Params.Builder paramBuilder) {
		paramBuilder.build();
	}
}
