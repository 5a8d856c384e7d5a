package app.serial.encoding;

import app.serial.SerialDescriptor;

import app.serial.codec.Serializer;

import app.serial.internal.ElementDescriptor;

import app.serial.module.SerializerRegistry;

/**
 * Per-element reads of one structure. Each call passes the structure's descriptor and the element
 * index. Boolean, double, int, long, String, serializable and nullable reads take a
 * SerialDescriptor. Byte, char, float, short and inline reads take an ElementDescriptor, so a
 * caller must hold the matching descriptor type for each kind of read. The serializable and
 * nullable reads also take a previous value alongside the serializer. readElementIndex returns the
 * index of an element, and endStructure closes the structure.
 */
public interface StructureReader {
    /**
     * Reads a boolean element of the structure.
     * @param descriptor The descriptor of the structure
     * @param index The index of the element
     * @return The decoded boolean
     */
    boolean readBoolean(SerialDescriptor descriptor, int index);

    /**
     * Reads a byte element of the structure.
     * @param descriptor The descriptor of the structure
     * @param index The index of the element
     * @return The decoded byte
     */
    byte readByte(ElementDescriptor descriptor, int index);

    /**
     * Reads a char element of the structure.
     * @param descriptor The descriptor of the structure
     * @param index The index of the element
     * @return The decoded char
     */
    char readChar(ElementDescriptor descriptor, int index);

    /**
     * Reads a double element of the structure.
     * @param descriptor The descriptor of the structure
     * @param index The index of the element
     * @return The decoded double
     */
    double readDouble(SerialDescriptor descriptor, int index);

    /**
     * Reads a float element of the structure.
     * @param descriptor The descriptor of the structure
     * @param index The index of the element
     * @return The decoded float
     */
    float readFloat(ElementDescriptor descriptor, int index);

    /**
     * Returns an InlineReader for an element of the structure.
     * @param descriptor The descriptor of the structure
     * @param index The index of the element
     * @return The InlineReader for the element
     */
    InlineReader readInline(ElementDescriptor descriptor, int index);

    /**
     * Reads an int element of the structure.
     * @param descriptor The descriptor of the structure
     * @param index The index of the element
     * @return The decoded int
     */
    int readInt(SerialDescriptor descriptor, int index);

    /**
     * Reads a long element of the structure.
     * @param descriptor The descriptor of the structure
     * @param index The index of the element
     * @return The decoded long
     */
    long readLong(SerialDescriptor descriptor, int index);

    /**
     * Reads a short element of the structure.
     * @param descriptor The descriptor of the structure
     * @param index The index of the element
     * @return The decoded short
     */
    short readShort(ElementDescriptor descriptor, int index);

    /**
     * Reads a String element of the structure.
     * @param descriptor The descriptor of the structure
     * @param index The index of the element
     * @return The decoded String
     */
    String readString(SerialDescriptor descriptor, int index);

    /**
     * Reads an element of the structure with the given serializer.
     * @param descriptor The descriptor of the structure
     * @param index The index of the element
     * @param serializer The serializer that reads the element
     * @return The decoded Object
     */
    Object readSerializableElement(SerialDescriptor descriptor, int index, Serializer serializer, Object previous);

    /**
     * Reads an element of the structure that may be null, with the given serializer.
     * @param descriptor The descriptor of the structure
     * @param index The index of the element
     * @param serializer The serializer that reads the element
     * @return The decoded Object
     */
    Object readNullableElement(SerialDescriptor descriptor, int index, Serializer serializer, Object previous);

    /**
     * Returns the serializer registry of this reader.
     * @return The registry of this reader
     */
    SerializerRegistry getModule();

    /**
     * Ends reading the structure.
     * @param descriptor The descriptor of the structure
     */
    void endStructure(SerialDescriptor descriptor);

    /**
     * Reads the index of an element of the structure.
     * @param descriptor The descriptor of the structure
     */
    int readElementIndex(SerialDescriptor descriptor);
}
