package kotlin.text;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

// Finds the first of the given chars at or after the start index; a match is always one character long
public final class u_2 implements Function2 {
    public final char[] a;

    public u_2(char[] chars) {
        this.a = chars;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object currentIndex) {
        CharSequence charSequence = (CharSequence) receiver;
        int startIndex = (Integer) currentIndex;
        charSequence.getClass();
        // The search is always case-sensitive and starts at startIndex.
        int index = StringsKt__StringsKt.p(charSequence, this.a, startIndex, false);
        if (index < 0) {
            // Null tells the caller there are no further matches.
            return null;
        }
        Integer foundIndex = index;
        Integer matchLength = 1;
        return new Pair<>(foundIndex, matchLength);
    }
}
