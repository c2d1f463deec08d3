/*
 * Answers one question about a CommunityFeedPostMessageUI, chosen by kind. Kind 0 gives a preview
 * URL, 1 whether the message has reactions, 2 whether its thread has replies, 3 whether the author
 * has a badge, and any other kind whether it is a media-only message. Each invoke reads the
 * message afresh. Kind 0 returns a String or null; every other kind returns a Boolean.
 */
package ui.community.message;

import com.bralador.bralador.managers.server.chat.models.MediaData;
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;
import com.bralador.bralador.managers.server.chat.models.VideoData;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;

import app.communityfeed.CommunityFeedPostMessageUI;

import kotlin.jvm.functions.Function0;

public final class MessageMediaChecks implements Function0 {
    public final int kind;
    public final CommunityFeedPostMessageUI message;

    public MessageMediaChecks(CommunityFeedPostMessageUI communityFeedPostMessageUI, int kind) {
        this.kind = kind;
        this.message = communityFeedPostMessageUI;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VideoData video;
                MediaData mediaData = this.message.getMessage().mediaData;
                // The image URL comes first and a video's thumbnail URL is the fallback; null
                // means neither exists.
                String url = mediaData != null ? mediaData.getImage() : null;
                if (url != null) {
                    return url;
                }
                MediaData mediaData2 = this.message.getMessage().mediaData;
                if (mediaData2 == null || (video = mediaData2.getVideo()) == null) {
                    return null;
                }
                return video.getThumbnailUrl();
            case 1:
                ReactionCountByType reactionCountByType = this.message.getMessage().reactionCountByType;
                // A missing count object counts as no reactions.
                return Boolean.valueOf(reactionCountByType != null && reactionCountByType.total() > 0);
            case 2:
                ChatThread chatThread = this.message.getMessage().thread;
                // Only a nonzero replyCount counts; a thread object alone is not enough.
                return Boolean.valueOf(chatThread != null && chatThread.replyCount != 0);
            case 3:
                return this.message.getMessage().user.getBadge() != null;
            default:
                String text = this.message.getMessage().message;
                // Example: null or empty text with a media URL gives true, while text hi gives
                // false whatever the media.
                return Boolean.valueOf((text == null || text.length() == 0) && this.message.getMediaUrl() != null);
        }
    }
}
