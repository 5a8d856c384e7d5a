package app.serial.encoding;

import app.serial.SerialDescriptor;

import app.serial.codec.Serializer;

import app.serial.module.SerializerRegistry;

/**
 * Writes one value. beginStructure returns an ElementEncoder for the structure's elements.
 * encodeInline returns another ValueWriter for an inline value.
 */
public interface ValueWriter {
    /**
     * Begin writing a structure. Returns the {@link ElementEncoder} that writes its elements.
     * @param descriptor that is being encoded
     */
    ElementEncoder beginStructure(SerialDescriptor descriptor);

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeChar(char value);

    void encodeShort(short value);

    void encodeDouble(double value);

    void encodeFloat(float value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeString(String value);

    /**
     * Values without a dedicated encode method are written through the given serializer.
     */
    void encodeSerializableValue(Serializer serializer, Object value);

    void encodeNull();

    void encodeElement(SerialDescriptor serialDescriptor, int index);

    ValueWriter encodeInline(SerialDescriptor serialDescriptor);

    SerializerRegistry getModule();
}
