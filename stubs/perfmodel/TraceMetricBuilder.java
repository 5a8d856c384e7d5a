/* Stand-in for the performance library's trace metric builder: a named duration. */
package perfmodel;

public final class TraceMetricBuilder {
    public final String name;
    public final long durationUs;

    public TraceMetricBuilder(String name, long durationUs) {
        this.name = name;
        this.durationUs = durationUs;
    }

    public TraceMetricBuilder build() {
        return this;
    }
}
