/* Stand-in for datatransport's wall-time Clock: the system time in milliseconds. */
package time;

public final class WallTimeSource implements TimeSource {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
