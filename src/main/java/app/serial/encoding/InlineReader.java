package app.serial.encoding;

import app.serial.SerialDescriptor;

import app.serial.codec.Serializer;

/**
 * Reads one element. isNull reports whether the element is null. indexOf gives the element's index
 * within the given descriptor. The element can be read as a primitive, as a String, as an Object
 * through a serializer, as a nested InlineReader, or as a StructureReader for a nested structure.
 */
public interface InlineReader {
    /**
     * Returns if this InlineReader is null.
     * @return If this inline is null
     */
    boolean isNull();

    /**
     * Returns the index of the element in the descriptor that this InlineReader holds.
     * @param descriptor The descriptor of the structure
     * @return The index of the element
     */
    int indexOf(SerialDescriptor descriptor);

    /**
     * Parse the InlineReader as a boolean
     * @return The boolean from the InlineReader
     */
    boolean asBoolean();

    /**
     * Parse the InlineReader as a Byte
     * @return The Byte from the InlineReader
     */
    byte asByte();

    /**
     * Parse the InlineReader as a Character
     * @return The Character from the InlineReader
     */
    char asChar();

    /**
     * Parse the InlineReader as a Double
     * @return The Double from the InlineReader
     */
    double asDouble();

    /**
     * Parse the InlineReader as a Float
     * @return The Float from the InlineReader
     */
    float asFloat();

    /**
     * Parse the InlineReader as a Integer
     * @return The Integer from the InlineReader
     */
    int asInt();

    /**
     * Parse the InlineReader as a Long
     * @return The Long from the InlineReader
     */
    long asLong();

    /**
     * Parse the InlineReader as a Short
     * @return The Short from the InlineReader
     */
    short asShort();

    /**
     * Parse the InlineReader as a String
     * @return The String from the InlineReader
     */
    String asString();

    /**
     * Parse the InlineReader as a Object with the given serializer.
     * @param serializer to parse the object
     * @return The Object from the InlineReader
     */
    Object asObject(Serializer serializer);

    /**
     * Parse the InlineReader as a InlineReader.
     * @param descriptor The Descriptor of this InlineReader
     * @return The resulting InlineReader
     */
    InlineReader asInline(SerialDescriptor descriptor);

    /**
     * Parse the InlineReader as a StructureReader.
     * @param descriptor The Descriptor of this InlineReader
     * @return The StructureReader for the structure
     */
    StructureReader beginStructure(SerialDescriptor descriptor);
}
