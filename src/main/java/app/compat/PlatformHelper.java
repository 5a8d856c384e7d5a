/*
 * Each static method makes one Android framework call, so callers reach JobInfo, PrecomputedText
 * and TracingConfig builder APIs through this class. The two setters change the JobInfo.Builder
 * they are given. createParamsBuilder returns a new builder, while createTracingConfigBuilder and
 * buildParams return nothing.
 */
package app.compat;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.webkit.TracingConfig;

public abstract class PlatformHelper {
	
	public static final void createTracingConfigBuilder() {
	    new TracingConfig.Builder();
	}
	
	public static final void setForegroundImportant(JobInfo.Builder builder) {
		// The flag is always set to true here; callers cannot pass false through this helper.
		builder.setImportantWhileForeground(true);
	}

	public static final void setNetworkRequirement(JobInfo.Builder builder, NetworkRequest request) {
		builder.setRequiredNetwork(request);
	}
	
	public static final PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
		return new PrecomputedText.Params.Builder(paint);
	}
	
	public static final void buildParams(PrecomputedText.Params.Builder builder) {
		builder.build();
	}
}
