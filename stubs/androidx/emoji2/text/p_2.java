/* Stand-in for emoji2's MetadataRepo node (shrinker-renamed): a trie of codepoints down to each emoji's metadata. */
package androidx.emoji2.text;

import android.util.SparseArray;

public final class p_2 {
    public final SparseArray<p_2> children;
    public s_2 data;

    public p_2(int capacity) {
        children = new SparseArray<>(capacity);
    }

    /** Puts the metadata under its codepoints start..end. */
    public void a(s_2 metadata, int start, int end) {
        int codepoint = metadata.a(start);
        p_2 child = children.get(codepoint);
        if (child == null) {
            child = new p_2(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.a(metadata, start + 1, end);
        } else {
            child.data = metadata;
        }
    }
}
