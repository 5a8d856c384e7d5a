/* Stand-in for kotlinx.serialization's SerializersModule: the registry a reader or writer carries (no entries are looked up here). */
package app.serial.module;

public final class SerializerRegistry {
}
