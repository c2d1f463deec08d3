/*
 * Extends ChatMessage to pair a wrapped message with text, an enabled flag that may be null, media
 * to upload, and pending and watchlist-check flags. The constructor sets pending to false and
 * stores its arguments, then hands the wrapped message to the inherited updateFrom.
 */
package app.parcelable;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost;

public final class UploadingChatMessage extends ChatMessage {
    
    public final ChatMessage message;
    
    public ChatMessageWithExtrasToPost.UploadMedia media;
    
    public boolean pending;

    /** Set once the text has passed the community watchlist check, so it is not checked twice. */
    public boolean watchlistChecked;
    
    public final String text;
    
    public final Boolean enabled;
    
    public UploadingChatMessage(ChatMessage chatMessage, String text, Boolean enabled, ChatMessageWithExtrasToPost.UploadMedia media) {
        this.pending = false;
        this.message = chatMessage;
        this.text = text;
        this.enabled = enabled;
        this.media = media;
        super.updateFrom(this.message);
    }
}
