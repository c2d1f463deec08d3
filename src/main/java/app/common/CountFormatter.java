/*
 * Shortens a count for display with integer division by 1000, so the thousands are truncated
 * rather than rounded.
 */
package app.common;

public final class CountFormatter
{
    public static String formatCount(final int i) {
        final String prefix = "";
        String result;
        // Both checks are strict. 999001 gives "999K+", 1500 gives "1K", and 1000 stays "1000".
        if (i > 999000) {
            final StringBuilder builder = new StringBuilder();
            builder.append(i / 1000);
            builder.append("K+");
            result = builder.toString();
        }
        else if (i > 1000) {
            final StringBuilder builder = new StringBuilder();
            builder.append(i / 1000);
            builder.append("K");
            result = builder.toString();
        }
        else {
            final StringBuilder builder = new StringBuilder();
            builder.append(prefix);
            builder.append(i);
            result = builder.toString();
        }
        return result;
    }
}
