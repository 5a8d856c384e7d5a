/* Stand-in for emoji2's MetadataRepo, as far as its Node is used: a trie of codepoints down to each emoji's metadata. */
package androidx.emoji2.text;

import android.util.SparseArray;

public final class MetadataRepo {
    private MetadataRepo() {
    }

    public static final class Node {
        public final SparseArray<Node> children;
        public TypefaceEmojiRasterizer data;

        public Node(int capacity) {
            children = new SparseArray<>(capacity);
        }

        /** Puts the metadata under its codepoints start..end. */
        public void put(TypefaceEmojiRasterizer metadata, int start, int end) {
            int codepoint = metadata.getCodepointAt(start);
            Node child = children.get(codepoint);
            if (child == null) {
                child = new Node(1);
                children.put(codepoint, child);
            }
            if (end > start) {
                child.put(metadata, start + 1, end);
            } else {
                child.data = metadata;
            }
        }
    }
}
