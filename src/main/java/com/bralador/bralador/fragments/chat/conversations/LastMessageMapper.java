/*
 * Chooses the preview for a conversation's last message. No message or no text gives the
 * start-conversation marker. An empty text with link data gives an Image or Video label carrying
 * the username. Any other text is passed through raw, including an empty text without link data.
 */
package com.bralador.bralador.fragments.chat.conversations;

import com.bralador.bralador.managers.server.chat.models.LinkData;
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo;

import kotlin.text.StringsKt;

public final class LastMessageMapper {

    public static LastMessage toLastMessage (ParticipationInfo participationInfo, String username) {

        String message = participationInfo.lastMessage == null ? null : participationInfo.lastMessage.message;

        if (message == null) {
            return LastMessage.StartConversation.INSTANCE;
        }

        // An empty text with attached link data is a media message
        if (message.length() == 0) {

            LinkData linkData = participationInfo.lastMessage.linkData;

            if (linkData != null) {

                String linkUrl = linkData.link;

                // The false argument makes the check case-sensitive, so a link ending in ".JPG" or
                // ".png", or a null link, all map to Video.
                if (linkUrl != null && StringsKt.endsWith(linkUrl, ".jpg", false) ) {

                    return new LastMessage.Image(username);
                }

                return new LastMessage.Video(username);
            }
        }

        return new LastMessage.RawText(message);
    }
}
