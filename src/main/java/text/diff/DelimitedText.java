/*
 * Holds a start character, an end character and a label; with no equals defined, instances compare
 * by identity.
 */
package text.diff;

public final class DelimitedText {

    public final char startChar;
    public final String label;
    public final char endChar;

    public DelimitedText(char startChar, char endChar, String label) {
        this.startChar = startChar;
        this.label = label;
        this.endChar = endChar;
    }
}
