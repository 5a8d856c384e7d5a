// Stand-in for a flatbuffer table (emoji2's font metadata): a position in a byte buffer whose vtable gives
// each field's offset.
package fontmeta

import java.nio.ByteBuffer

open class MetadataTable(@JvmField val buffer: ByteBuffer, @JvmField val position: Int) {
    /** The field's offset from position, or 0 when the table lacks it. */
    fun fieldOffset(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }

    /** The table stored at index i of the vector in the given field. */
    fun vectorTable(vtableOffset: Int, i: Int): MetadataTable {
        val start = position + fieldOffset(vtableOffset)
        val vector = start + buffer.getInt(start) + 4
        val element = vector + i * 4
        return MetadataTable(buffer, element + buffer.getInt(element))
    }

    /** The length of the vector in the given field; 0 when the table lacks it. */
    fun vectorLength(vtableOffset: Int): Int {
        val offset = fieldOffset(vtableOffset)
        if (offset == 0) return 0
        val start = position + offset
        return buffer.getInt(start + buffer.getInt(start))
    }
}
