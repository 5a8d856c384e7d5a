package app.util;

/** The app's helpers for screens. resolve() takes a part of an ad unit id as stored and hands it on as it is. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static String resolve(String part) {
        return part;
    }
}
