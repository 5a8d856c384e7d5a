/*
 * Stand-in for emoji2's TypefaceEmojiRasterizer (formerly EmojiMetadata): entry index of the repository's
 * metadata list, with its flatbuffer item, the number of its codepoints and each codepoint.
 */
package androidx.emoji2.text;

import app.ui.AppController;
import fontmeta.MetadataTable;

public final class TypefaceEmojiRasterizer {
    public final AppController repo;
    public final int index;

    public TypefaceEmojiRasterizer(AppController repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public MetadataTable getMetadataItem() {
        return ((MetadataTable) repo.first).vectorTable(6, index);
    }

    public int getCodepointsLength() {
        return getMetadataItem().vectorLength(16);
    }

    public int getCodepointAt(int i) {
        MetadataTable item = getMetadataItem();
        int start = item.position + item.fieldOffset(16);
        return item.buffer.getInt(start + item.buffer.getInt(start) + 4 + i * 4);
    }
}
