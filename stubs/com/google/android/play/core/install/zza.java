/* Stand-in for Play Core's InstallState, read from an update broadcast: a is the install status. */
package com.google.android.play.core.install;

public final class zza {
    public final int a;
    public final long b;
    public final long c;
    public final int d;
    public final String e;

    public zza(int installStatus, long bytesDownloaded, long totalBytesToDownload, int errorCode, String packageName) {
        this.a = installStatus;
        this.b = bytesDownloaded;
        this.c = totalBytesToDownload;
        this.d = errorCode;
        this.e = packageName;
    }

    @Override
    public String toString() {
        return "InstallState{installStatus=" + a + ", bytesDownloaded=" + b + ", totalBytesToDownload=" + c
                + ", installErrorCode=" + d + ", packageName=" + e + "}";
    }
}
