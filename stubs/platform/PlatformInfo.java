/*
 * Stand-in for the Kotlin stdlib's reflective SDK lookup: Build.VERSION.SDK_INT when the Android
 * framework is there and gives a positive level, else null.
 */
package platform;

public final class PlatformInfo {
    public static final Integer sdkInt = readSdkInt();

    private PlatformInfo() {
    }

    private static Integer readSdkInt() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer && (Integer) value > 0 ? (Integer) value : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
