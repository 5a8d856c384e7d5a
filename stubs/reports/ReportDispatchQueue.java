/* Stand-in for the crash reporter's report queue: the transport it sends through. */
package reports;

public final class ReportDispatchQueue {
    public final TransportInfo transportInfo;

    public ReportDispatchQueue(TransportInfo transportInfo) {
        this.transportInfo = transportInfo;
    }

    public static final class TransportInfo {
        public final Object transportContext;

        public TransportInfo(Object transportContext) {
            this.transportContext = transportContext;
        }
    }
}
