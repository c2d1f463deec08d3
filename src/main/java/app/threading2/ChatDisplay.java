package app.threading2;

import app.parcelable.ItemProvider;

import conversations.UserRole;

/**
 * Supplies a chat's title, image URL, online-indicator visibility and optional user role.
 */
public interface ChatDisplay {
    String getTitle(ItemProvider provider);
    String getImageUrl(ItemProvider provider);
    /**
     * Returns null unless an implementer overrides it.
     */
    default UserRole getUserRole(ItemProvider provider) {return null;}

    int getOnlineIndicatorVisibility(ItemProvider provider);
}
