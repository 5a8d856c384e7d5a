package app.text;

/** String building shared by the progress messages. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String appendAndBuild(StringBuilder builder, int number, String suffix) {
        return builder.append(number).append(suffix).toString();
    }
}
