/* Stand-in for Play Core's InstallException: a failed update request with its error code. */
package com.google.android.play.core.install;

public class InstallException extends Exception {
    public final int errorCode;

    public InstallException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
