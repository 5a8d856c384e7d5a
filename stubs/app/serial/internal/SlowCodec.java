/* Stand-in for kotlinx.serialization's primitive serializer, slow variant (encodes like the fast one here). */
package app.serial.internal;

import app.serial.codec.ContainerType;
import app.serial.codec.ScalarType;

public final class SlowCodec extends AbstractCodec {
    public SlowCodec(ScalarType type) {
        super(type.serialName, type.kind);
    }

    public SlowCodec(ContainerType type) {
        super(type.serialName, type.kind);
    }
}
