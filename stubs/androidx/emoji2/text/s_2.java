/*
 * Stand-in for emoji2's EmojiMetadata (shrinker-renamed): entry index of the repository's metadata list.
 * c() is its flatbuffer item, b() the number of its codepoints, a(i) codepoint i.
 */
package androidx.emoji2.text;

import app.ui.AppController;
import fontmeta.MetadataTable;

public final class s_2 {
    public final AppController repo;
    public final int index;

    public s_2(AppController repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public MetadataTable c() {
        return ((MetadataTable) repo.first).vectorTable(6, index);
    }

    public int b() {
        return c().vectorLength(16);
    }

    public int a(int i) {
        MetadataTable item = c();
        int start = item.position + item.fieldOffset(16);
        return item.buffer.getInt(start + item.buffer.getInt(start) + 4 + i * 4);
    }
}
