/*
 * Keys on one fixed character with value equality. Two instances are equal, and hash alike,
 * exactly when their characters match.
 */
package text.diff;

public final class StaticChar extends CharKey {

    public final char character;

    public StaticChar(char character) {
        this.character = character;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StaticChar)) return false;
        StaticChar that = (StaticChar) o;
        return this.character == that.character;
    }

    @Override
    public int hashCode() {
        return Character.hashCode(character);
    }

    @Override
    public String toString() {
        return "Static(char=" + this.character + ")";
    }
}
