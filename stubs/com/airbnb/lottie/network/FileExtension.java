/* Stand-in for Lottie's FileExtension: a downloaded animation is kept as JSON or as a zip. */
package com.airbnb.lottie.network;

public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }
}
