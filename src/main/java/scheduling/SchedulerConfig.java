/*
 * Pairs a clock with a map from Priority to DelayConfig and turns a retry attempt into a delay in
 * the clock's time units. Equality and hashing cover both fields, so two configs match only when
 * both their clocks and their maps are equal.
 */
package scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;

public final class SchedulerConfig {

    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * Grows by 3x per attempt and is clamped to at least untilMinTimestamp and at most maxDelay. For
     * example, baseDelay 1000 at attempt 2 gives 1000*3*(log 10000/log 1000) = 4000.
     */
    public long computeDelay(Priority priority, long minTimestamp, int attempt) {
        // Negative once minTimestamp has passed, and then the computed delay wins the max below.
        long untilMinTimestamp = minTimestamp - clock.getTime();
        // A priority missing from the map yields null and a NullPointerException on the next line.
        DelayConfig config = (DelayConfig) this.values.get(priority);
        long delay = config.baseDelay;
        int attemptCoefficient = attempt - 1;
        // A base delay of 0 or 1 is replaced by 2 only inside the logarithm; the delay itself
        // still starts from the real base.
        long delayMultiplier = delay > 1L ? delay : 2L;
        // At attempt 1 the coefficient is 0 and log(0) is -Infinity, so the ratio is -0.0 and max
        // picks 1.0. The first attempt therefore returns just baseDelay before clamping.
        double logFactor = Math.max(1.0D, Math.log(10000.0D) / Math.log((double) (delayMultiplier * attemptCoefficient)));
        delay = (long) ((double) delay * Math.pow(3.0D, (double) attemptCoefficient) * logFactor);
        // max is applied before min, so maxDelay caps the result even when untilMinTimestamp is
        // larger.
        return Math.min(Math.max(delay, untilMinTimestamp), config.maxDelay);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig) obj;
            return this.clock.equals(other.clock) && this.values.equals(other.values);
        }
        return false;
    }

    public int hashCode() {
        return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
    }

    public String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
