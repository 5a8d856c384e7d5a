/*
 * Stand-in for the Kotlin stdlib's default random object, beside the chosen platform one.
 */
package compat.receiver;

public final class NoOpReceiverRegistrar extends ReceiverRegistrar {
}
