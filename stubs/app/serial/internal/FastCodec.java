/* Stand-in for kotlinx.serialization's primitive serializer, fast variant (encodes like the slow one here). */
package app.serial.internal;

import app.serial.codec.ContainerType;
import app.serial.codec.ScalarType;

public final class FastCodec extends AbstractCodec {
    public FastCodec(ScalarType type) {
        super(type.serialName, type.kind);
    }

    public FastCodec(ContainerType type) {
        super(type.serialName, type.kind);
    }
}
