/*
 * Finds the earliest position at or after a start index where any of a list of string delimiters
 * occurs. It returns a Pair of that index and the matched delimiter's length, or null. A
 * case-sensitive search with exactly one delimiter is handed to StringsKt.A. Otherwise each
 * position from the clamped start up to the sequence length is tried in turn, testing the
 * delimiters in list order, so the first listed match wins. String receivers are compared through
 * t_2.i and other sequences through q.
 */
package kotlin.text;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import app.focus.Check;

import z5.ErrorReporter;

// Finds the first of the given string delimiters at or after the start index
public final class v_2 implements Function2 {
    /**
     * Order matters: when "ab" and "a" both match at one position, the earlier entry in this list
     * is reported.
     */
    public final List a;
    public final boolean b;

    public v_2(List delimiters, boolean ignoreCase) {
        this.a = delimiters;
        this.b = ignoreCase;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object currentIndex) {
        CharSequence charSequence = (CharSequence) receiver;
        int startIndex = (Integer) currentIndex;
        charSequence.getClass();
        List delimiters = this.a;
        boolean ignoreCase = this.b;
        Pair pair;
        search: {
            if (!ignoreCase && delimiters.size() == 1) {
                int size = delimiters.size();
                if (size == 0) {
                    ErrorReporter.reportEmpty("List is empty.");
                    return null;
                }
                if (size != 1) {
                    Check.reportMultiple("List has more than one element.");
                    return null;
                }
                String delimiter = (String) delimiters.get(0);
                int index = StringsKt.A(charSequence, delimiter, startIndex, false, 4);
                // A negative index from A means no match and yields null.
                if (index < 0) {
                    pair = null;
                } else {
                    Integer foundIndex = index;
                    pair = new Pair<>(foundIndex, delimiter);
                }
            } else {
                startIndex = startIndex < 0 ? 0 : startIndex;
                // The range ends at the length itself, so an empty delimiter can still match at
                // the very end; for "abc", positions 0 to 3 are tried.
                kotlin.ranges.a_2 range = new IntRange(startIndex, charSequence.length(), 1);
                boolean isString = charSequence instanceof String;
                int step = range.c;
                int last = range.b;
                if (isString) {
                    // When the start already lies past the length the range is empty and the
                    // result is null.
                    if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                        while (true) {
                            Iterator iterator = delimiters.iterator();
                            String match = null;
                            while (iterator.hasNext()) {
                                String delimiter = (String) iterator.next();
                                // The delimiter is the receiver here: its first delimiter.length()
                                // chars are compared with the text from startIndex, and a
                                // delimiter running past the end of the text fails.
                                if (t_2.i(0, startIndex, delimiter.length(), delimiter, (String) charSequence, ignoreCase)) {
                                    match = delimiter;
                                    break;
                                }
                            }
                            if (match != null) {
                                Integer foundIndex = startIndex;
                                pair = new Pair<>(foundIndex, match);
                                break search;
                            }
                            // Scanning ends after the last position has been tried without a
                            // match.
                            if (startIndex == last) {
                                break;
                            }
                            startIndex += step;
                        }
                        pair = null;
                    } else {
                        pair = null;
                    }
                } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                    while (true) {
                        Iterator iterator = delimiters.iterator();
                        String match = null;
                        while (iterator.hasNext()) {
                            String delimiter = (String) iterator.next();
                            if (StringsKt__StringsKt.q(delimiter, 0, charSequence, startIndex, delimiter.length(), ignoreCase)) {
                                match = delimiter;
                                break;
                            }
                        }
                        if (match != null) {
                            Integer foundIndex = startIndex;
                            pair = new Pair<>(foundIndex, match);
                            break search;
                        }
                        if (startIndex == last) {
                            break;
                        }
                        startIndex += step;
                    }
                    pair = null;
                } else {
                    pair = null;
                }
            }
        }
        // The matched delimiter is replaced by its length, so callers get an index and a match
        // length; for example, "--" found at 4 gives (4, 2).
        if (pair != null) {
            Object foundIndex = pair.a;
            Integer matchLength = ((String) pair.b).length();
            return new Pair<>(foundIndex, matchLength);
        }
        return null;
    }
}
