/* Stand-in for TrueTime's SNTP client: the network time and the device uptime of the last sync. */
package callbacks;

import java.util.concurrent.atomic.AtomicLong;

public class TimeSample {
    public final Object sntpTime = new AtomicLong();
    public final Object deviceUptime = new AtomicLong();
}
