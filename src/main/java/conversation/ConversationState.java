/*
 * An immutable value holder whose six public final fields are set once by its single constructor.
 * No argument is checked, so a null id, time or string is stored as given.
 */
package conversation;

import org.joda.time.DateTime;

/** A conversation's state, read by ParcelableModelCreator kind 24 in this order. */
public final class ConversationState {

    public final String id;
    public final int count;
    public final DateTime time;
    public final String first;
    public final String second;
    public final String third;

    public ConversationState(String id, int count, DateTime time, String first, String second, String third) {
        this.id = id;
        this.count = count;
        this.time = time;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
