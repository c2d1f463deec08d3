/*
 * Returns the first character of a string, or up to count leading characters; empty text or a
 * negative count is reported through a helper, giving char 0 or null instead.
 */
package kotlin.text;

import app.analytics3.Utils2;

import app.focus.Check;

import z5.ErrorReporter;

public class x_2 extends w_2 {
    public x_2() {
        super(0);
    }

    public static char t(String text) {
        text.getClass();
        if (text.length() != 0) {
            return text.charAt(0);
        }
        ErrorReporter.reportEmpty("Char sequence is empty.");
        return (char) 0;
    }

    public static String u(int count, String text) {
        text.getClass();
        if (count >= 0) {
            int length = text.length();
            // count is capped at the length: u(5, "ab") is "ab".
            return text.substring(0, count > length ? length : count);
        }
        Check.reportNegative(Utils2.buildStringWithInt(count, "Requested character count ", " is less than zero."));
        return null;
    }
}
