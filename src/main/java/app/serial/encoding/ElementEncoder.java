package app.serial.encoding;

import app.serial.SerialDescriptor;

import app.serial.codec.Serializer;

/**
 * Writes the elements of a structure started by {@link ValueWriter#beginStructure(SerialDescriptor)}.
 */
public interface ElementEncoder {
    /**
     * Encode an element into the output.
     * @param descriptor The descriptor of the class being encoded
     * @param index The index of the element in the class
     * @param serializer The serializer to serialize the element with
     * @param value The value to serialize
     */
    void encodeSerializableElement(SerialDescriptor descriptor, int index, Serializer serializer, Object value);

    /**
     * Whether default values are encoded.
     * @param descriptor The descriptor of the class that is being serialized
     */
    boolean shouldEncodeDefault(SerialDescriptor descriptor);

    /**
     * Ends writing the structure.
     * @param descriptor The descriptor of the class that is being encoded
     */
    void endStructure(SerialDescriptor descriptor);
}
