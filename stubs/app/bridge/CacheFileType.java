/* Stand-in for Lottie's cache file extension: a downloaded animation is kept as JSON or as a zip. */
package app.bridge;

public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }
}
