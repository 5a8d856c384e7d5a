/* Stand-in for the analytics SDK's plugin error details: the error's message. */
package io.appmetrica.analytics.plugins;

public final class PluginErrorDetails {
    public final String message;

    public PluginErrorDetails(String message) {
        this.message = message;
    }
}
