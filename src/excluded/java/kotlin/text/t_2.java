/*
 * Groups string helpers: a suffix test, null-tolerant equality, region comparison, repetition,
 * replace-all and two prefix tests. When ignoreCase is false each defers to the plain String
 * method; otherwise it uses regionMatches or equalsIgnoreCase. The getClass calls throw
 * NullPointerException on null arguments.
 */
package kotlin.text;

import e8.StringFormatter;

public class t_2 extends StringsKt__StringNumberConversionsKt {
    public t_2() {
        super(0);
    }

    public static boolean g(String text, String suffix, boolean ignoreCase) {
        text.getClass();
        suffix.getClass();
        if (!ignoreCase) {
            return text.endsWith(suffix);
        }
        // The suffix is matched at offset length minus its length; a suffix longer than text gives
        // a negative offset, for which regionMatches returns false. Example: "IMG.JPG" with ".jpg"
        // compares from offset 3.
        return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean h(String text, String other, boolean ignoreCase) {
        // Two nulls are equal; a null text never equals a non-null other.
        if (text == null) {
            return other == null;
        }
        if (!ignoreCase) {
            return text.equals(other);
        }
        return text.equalsIgnoreCase(other);
    }

    public static boolean i(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        text.getClass();
        other.getClass();
        if (!ignoreCase) {
            // thisOffset indexes text and otherOffset indexes other; a region running past either
            // end gives false.
            return text.regionMatches(thisOffset, other, otherOffset, length);
        }
        return text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    public static String j(int n, String text) {
        text.getClass();
        if (n < 0) {
            throw new IllegalArgumentException((("Count 'n' must be non-negative, but was " + n) + '.').toString());
        }
        if (n == 0) {
            return "";
        }
        if (n == 1) {
            return text.toString();
        }
        int length = text.length();
        if (length != 0) {
            if (length != 1) {
                // Capacity is length times n; for example, n = 3 with "ab" builds "ababab" in a
                // builder of 6.
                StringBuilder result = new StringBuilder(text.length() * n);
                for (int i = 1; i <= n; i++) {
                    result.append(text);
                }
                return result.toString();
            }
            char[] chars = new char[n];
            char ch = text.charAt(0);
            for (int index = 0; index < n; index++) {
                chars[index] = ch;
            }
            return new String(chars);
        }
        return "";
    }

    public static String k(String text, String oldValue, String newValue) {
        StringFormatter.checkNotNull(text, oldValue, newValue);
        int end = StringsKt__StringsKt.n(0, text, oldValue, false);
        if (end < 0) {
            return text;
        }
        int increment = oldValue.length();
        // An empty oldValue still advances the search by one character
        int step = increment >= 1 ? increment : 1;
        // Capacity allows for one replacement; a negative sum is raised as OutOfMemoryError.
        int length = (text.length() - increment) + newValue.length();
        if (length < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder buf = new StringBuilder(length);
        int copyRangeTo = 0;
        do {
            // Each pass copies the gap before the match, then newValue, and moves copyRangeTo past
            // the match. If n reports matches at 1 and 3 in "a-b-c", replacing "-" with "+" yields
            // "a+b+c" once the tail is appended.
            buf.append(text, copyRangeTo, end);
            buf.append(newValue);
            copyRangeTo = end + increment;
            // Stops once a match sits at the end of text, so no search starts beyond it.
            if (end >= text.length()) {
                break;
            }
            int index = end + step;
            end = StringsKt__StringsKt.n(index, text, oldValue, false);
        } while (end > 0);
        buf.append(text, copyRangeTo, text.length());
        return buf.toString();
    }

    public static boolean l(int startIndex, String text, String prefix, boolean ignoreCase) {
        text.getClass();
        if (!ignoreCase) {
            return text.startsWith(prefix, startIndex);
        }
        return i(startIndex, 0, prefix.length(), text, prefix, ignoreCase);
    }

    public static boolean m(String text, String prefix) {
        text.getClass();
        prefix.getClass();
        return text.startsWith(prefix);
    }

    public t_2(int unused) {
        super(0);
    }
}
