package app.text;

/** String building shared by the progress messages. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String appendAndBuild(StringBuilder sb, int n, String s) {
        return sb.append(n).append(s).toString();
    }
}
