/*
 * Compares two Comparable values with nulls ordered first.
 */
package sorting;

public class ComparatorUtils {
    // Nulls sort before non-null values.
    public static int compareNullSafe(Comparable c1, Comparable c2) {
        // The identity check makes two nulls compare equal before either null test runs.
        if (c1 == c2) return 0;
        if (c1 == null) return -1;
        if (c2 == null) return 1;

        return c1.compareTo(c2);
    }
}
