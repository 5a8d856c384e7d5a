/*
 * Stand-in for the Kotlin stdlib's JDK 8 platform random, chosen from SDK 34 on or when the SDK is unknown.
 */
package modern;

import compat.receiver.ReceiverRegistrar;

public final class ModernReceiverRegistrar extends ReceiverRegistrar {
}
