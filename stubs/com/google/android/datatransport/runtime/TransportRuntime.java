/* Stand-in for the transport library's runtime: there is no backend here, so an upload sends nothing. */
package com.google.android.datatransport.runtime;

public final class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();

    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        public void upload(TransportContext context, int attempt) {
        }
    }
}
