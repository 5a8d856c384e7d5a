/* Stand-in for the library switch that picks the fast or the slow primitive codec. */
package app.serial.internal;

public final class FeatureFlags {
    public static boolean useFastCodec = true;

    private FeatureFlags() {
    }
}
