package app.chat8;

import app.parcelable.UploadingChatMessage;

/**
 * Single contract for search visibility and for message selection and action callbacks.
 */
public interface ChatMenuHandler
{
    void setSearchVisible(boolean isVisible);

    void onMessageSelected(UploadingChatMessage selectedMessage);

    void onMessageAction(UploadingChatMessage selectedMessage);

    boolean isSearchVisible();
}
