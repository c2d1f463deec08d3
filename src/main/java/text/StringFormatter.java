package text;

/** String-building helpers the toString methods call. */
public final class StringFormatter {

    private StringFormatter() {
    }

    /** Appends value and then suffix to builder and gives the whole text. */
    public static String format(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Gives prefix, value and suffix joined, as the state toString methods print them. */
    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
