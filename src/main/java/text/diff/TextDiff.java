/*
 * Value object for one text change: a start position with counts of added and removed characters.
 * Two diffs are equal only when all three numbers match.
 */
package text.diff;

public final class TextDiff {

    public final int start;
    public final int added;
    public final int removed;

    public TextDiff(int start, int added, int removed) {
        this.start = start;
        this.added = added;
        this.removed = removed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextDiff)) return false;
        TextDiff textDiff = (TextDiff) o;
        if (this.start != textDiff.start) return false;
        if (this.added != textDiff.added) return false;
        return this.removed == textDiff.removed;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(n) is n, so TextDiff(2, 1, 0) hashes to (31 * 2 + 1) * 31 + 0 = 1953.
        int hash = Integer.hashCode(this.start);
        hash = 31 * hash + Integer.hashCode(this.added);
        return 31 * hash + Integer.hashCode(this.removed);
    }

    @Override
    public String toString() {
        return "TextDiff(start=" + this.start +
                ", added=" + this.added +
                ", removed=" + this.removed + ")";
    }
}
