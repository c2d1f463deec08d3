/*
 * One Comparator class runs one of three comparisons, chosen by typeId, and target holds whatever
 * that comparison needs: an array of key selectors, an activity, or a two-argument function. Case
 * 0 sorts by each selector's key in turn, with nulls first. Case 3 orders chat messages by their
 * parsed creation dates. Every other typeId hands both arguments to target as a Function2 and
 * narrows its Number result to int. target's runtime type must match typeId, or the cast throws
 * ClassCastException.
 */
package sorting;

import app.theme2.BaseChatActivity;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;

import util.date.DateFormatter;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;

import org.joda.time.DateTime;


public final class MultiComparator implements Comparator {
    public final int typeId;
    public final Object target;

    public MultiComparator(Object target, int typeId) {
        this.typeId = typeId;
        this.target = target;
    }

    // typeId selects which comparison this instance performs on target.
    @Override
    public final int compare(Object first, Object second) {
        DateTime time;
        switch (this.typeId) {
            case 0:
                Function1[] selectors = (Function1[]) this.target;
                int result = 0;
                int length = selectors.length;
                int i = 0;
                // Selectors are applied in array order and the first non-zero result wins. For
                // example, if the first selector gives equal keys and the second gives 1 against
                // 2, the result is negative. An empty array, or keys that are all equal, returns
                // 0.
                while (i < length) {
                    Function1 selector = selectors[i];
                    int i2 = i;
                    Comparable firstKey = (Comparable) selector.invoke(first);
                    Comparable secondKey = (Comparable) selector.invoke(second);
                    int order = ComparatorUtils.compareNullSafe(firstKey, secondKey);
                    if (order != 0) {
                        return order;
                    }
                    i = i2 + 1;
                }
                return result;
            case 3:
                BaseChatActivity activity = (BaseChatActivity) this.target;
                ChatMessage chatMessage = (ChatMessage) first;
                ChatMessage chatMessage2 = (ChatMessage) second;
                // These getClass calls throw NullPointerException early when a message, or its
                // createdAt, is null.
                chatMessage.getClass();
                chatMessage2.getClass();
                // The first argument's date is the receiver here and the second's
                // is passed in.
                String secondCreatedAt = chatMessage2.createdAt;
                secondCreatedAt.getClass();
                String firstCreatedAt = chatMessage.createdAt;
                firstCreatedAt.getClass();
                time = DateFormatter.parseDate(secondCreatedAt);
                // The order is ascending by date, so a first message created earlier gives a
                // negative result.
                return DateFormatter.parseDate(firstCreatedAt).compareTo(time);
            default:
                // Covers typeId 1, typeId 2 and every other value except 0 and 3.
                return ((Number) ((Function2) this.target).invoke(first, second)).intValue();
        }
    }
}
