package app.chat8;

import app.parcelable.UploadingChatMessage;

/**
 * Single contract between a chat box and its host screen: tag-search visibility, whether media
 * may be attached, attaching media to a message and sending it.
 */
public interface ChatMenuHandler
{
    void setSearchVisible(boolean isVisible);

    void onAttachMedia(UploadingChatMessage uploadingMessage);

    void sendReply(UploadingChatMessage uploadingMessage);

    boolean isMediaUploadEnabled();
}
