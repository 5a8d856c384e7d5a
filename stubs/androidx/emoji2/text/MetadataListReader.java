/* Stand-in for emoji2's MetadataListReader: the root table of the font's emoji metadata flatbuffer. */
package androidx.emoji2.text;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import fontmeta.MetadataTable;

public final class MetadataListReader {
    private MetadataListReader() {
    }

    public static MetadataTable read(ByteBuffer buffer) {
        ByteBuffer data = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int start = data.position();
        return new MetadataTable(data, start + data.getInt(start));
    }
}
