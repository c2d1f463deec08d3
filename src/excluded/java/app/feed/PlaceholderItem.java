/*
 * A single shared NotificationRow instance that marks the placeholder slot in feed item lists.
 */
package app.feed;

public final class PlaceholderItem extends NotificationRow {
    public static final PlaceholderItem instance = new PlaceholderItem();
}
