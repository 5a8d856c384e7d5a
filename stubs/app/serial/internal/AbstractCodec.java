/*
 * Stand-in for kotlinx.serialization's primitive serializers (Int, Long, Float, Double): each writes and reads
 * its value through the matching encode and read calls, and describes itself with a primitive descriptor.
 */
package app.serial.internal;

import app.serial.PrimitiveKindEntry;
import app.serial.SerialDescriptor;
import app.serial.encoding.InlineReader;
import app.serial.encoding.ValueWriter;

/**
 * One class serves Int, Long, Float and Double by branching on the descriptor's kind, where the
 * library has one serializer per type; any other kind goes to double.
 */
public abstract class AbstractCodec extends CodecBase {
    public final PrimitiveDescriptor descriptor;

    protected AbstractCodec(String serialName, PrimitiveKindEntry kind) {
        descriptor = new PrimitiveDescriptor(serialName, kind);
    }

    @Override
    public void serialize(ValueWriter writer, Object value) {
        Number number = (Number) value;
        Object kind = descriptor.kind;
        if (kind == PrimitiveKindEntry.INT) {
            writer.encodeInt(number.intValue());
        } else if (kind == PrimitiveKindEntry.LONG) {
            writer.encodeLong(number.longValue());
        } else if (kind == PrimitiveKindEntry.FLOAT) {
            writer.encodeFloat(number.floatValue());
        } else {
            writer.encodeDouble(number.doubleValue());
        }
    }

    @Override
    public Object deserialize(InlineReader reader) {
        Object kind = descriptor.kind;
        if (kind == PrimitiveKindEntry.INT) {
            return reader.asInt();
        } else if (kind == PrimitiveKindEntry.LONG) {
            return reader.asLong();
        } else if (kind == PrimitiveKindEntry.FLOAT) {
            return reader.asFloat();
        }
        return reader.asDouble();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
