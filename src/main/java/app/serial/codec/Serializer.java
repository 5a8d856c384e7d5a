package app.serial.codec;

import app.serial.SerialDescriptor;
import app.serial.encoding.InlineReader;
import app.serial.encoding.ValueWriter;

/**
 * Serializer for serializing and deserializing objects.
 */
public interface Serializer {

    /**
     * Serialize a value.
     *
     * @param writer value writer
     * @param value value to serialize
     */
    void serialize(ValueWriter writer, Object value);

    /**
     * Deserialize a value.
     *
     * @param reader input reader
     * @return deserialized value
     */
    Object deserialize(InlineReader reader);

    /**
     * Get the serialization descriptor.
     *
     * @return descriptor
     */
    SerialDescriptor getDescriptor();
}
