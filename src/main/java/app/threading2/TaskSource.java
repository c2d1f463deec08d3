package app.threading2;

import app.parcelable.ItemProvider;

import conversations.UserRole;

/**
 * Supplies the text, priority and optional dispatcher shown for a task.
 */
public interface TaskSource {
    String getTitle(ItemProvider provider);
    String getSubtitle(ItemProvider provider);
    /**
     * Returns null unless an implementer overrides it.
     */
    default UserRole getDispatcher(ItemProvider provider) {return null;}

    int getPriority(ItemProvider provider);
}
