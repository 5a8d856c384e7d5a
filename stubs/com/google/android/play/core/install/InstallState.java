/* Stand-in for Play Core's InstallState, read from an update broadcast. */
package com.google.android.play.core.install;

/**
 * Only installStatus() has a getter here, while Play Core's InstallState also exposes the bytes,
 * the error code and the package.
 */
public final class InstallState {
    private final int installStatus;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final int installErrorCode;
    private final String packageName;

    public InstallState(int installStatus, long bytesDownloaded, long totalBytesToDownload, int errorCode, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = errorCode;
        this.packageName = packageName;
    }

    public int installStatus() {
        return installStatus;
    }

    @Override
    public String toString() {
        return "InstallState{installStatus=" + installStatus + ", bytesDownloaded=" + bytesDownloaded
                + ", totalBytesToDownload=" + totalBytesToDownload + ", installErrorCode=" + installErrorCode
                + ", packageName=" + packageName + "}";
    }
}
