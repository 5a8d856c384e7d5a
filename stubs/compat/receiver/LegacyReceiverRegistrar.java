/*
 * Stand-in for the Kotlin stdlib's fallback platform random, chosen below SDK 34.
 */
package compat.receiver;

public final class LegacyReceiverRegistrar extends ReceiverRegistrar {
}
