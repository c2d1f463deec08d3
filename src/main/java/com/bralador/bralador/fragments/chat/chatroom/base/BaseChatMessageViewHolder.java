/*
 * Binds one chat message into a RecyclerView row. The constructor looks up child views that a
 * given layout may or may not contain, and wires click and long-click handlers that report the
 * row's adapter position to the supplied listeners. bindView picks a media or link preview, then
 * rewrites the message text in two passes: tag words become user full names, and link markup
 * becomes its display text. Both passes collect SpannedText ranges in the shared spans list, which
 * bindView applies to the text view before filling in reactions, selection and the thread reply
 * count. updateReplyView shows the quoted message on its own, and onViewRecycled clears text,
 * spans and previews before the row is reused.
 */
package com.bralador.bralador.fragments.chat.chatroom.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.recyclerview.widget.RecyclerView;
import com.bralador.bralador.R;
import com.bralador.bralador.activities.ChatThreadActivity;
import com.bralador.bralador.base.BaseViewHolder;
import com.bralador.bralador.events.MessageLongClickListener;
import com.bralador.bralador.events.PersonalChatActionClickListener;
import com.bralador.bralador.events.PersonalChatLoveReactionClickListener;
import com.bralador.bralador.events.SpanTextClickListener;
import com.bralador.bralador.fragments.reactiones.ReactionsClickListener;
import com.bralador.bralador.fragments.replies.ReplyClickListener;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.managers.interfaces.NumberFormatter;
import com.bralador.bralador.managers.server.chat.ChatManager;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.LinkData;
import com.bralador.bralador.managers.server.chat.models.MediaData;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.tags.TagFinder;
import com.bralador.bralador.ui.views.LinkPreview;
import com.bralador.bralador.ui.views.MediaPreview;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;
import com.bralador.bralador.ui.views.customspantextview.SpanTextViewType;
import com.bralador.bralador.ui.views.customspantextview.SpannedText;
import com.bralador.bralador.ui.views.reactions.ReactionsView;
import com.bralador.bralador.ui.views.replies.ReplyCountView;
import com.bralador.bralador.ui.views.replies.ReplyMessageView;
import com.bralador.bralador.utils.KotlinStringExtensionsKt;
import com.bralador.bralador.utils.ParsedHtmlUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Base message View holder that will connect all binding components to the view holder
 */
public class BaseChatMessageViewHolder extends BaseViewHolder {

    /**
     * Most views below are null-checked because a layout may lack them. messageView, createAt,
     * messageBackground and messageLayout are used without checks, so every layout needs them;
     * bindView also reaches linkPreview and mediaPreview through the preview methods without
     * checks.
     */
    public ReplyMessageView replyToView;
    public TextView replyCount;
    public View layoutReplyCount;
    protected ReplyCountView replyCountView;
    protected LinkPreview linkPreview;
    protected MediaPreview mediaPreview;
    protected AppCompatButton personalAction;
    protected SpanTextView messageView;
    protected TextView createAt;
    protected ReactionsView reactionsView;
    protected ImageView heartReactionImage;
    protected ViewGroup dateContainer;
    protected TextView replyButton;
    protected ViewGroup messageLayout;
    protected ViewGroup messageBackground;
    protected ViewGroup messageLayoutIncludedParent;

    private ReactionsClickListener reactionsClickListener;
    private PersonalChatLoveReactionClickListener personalMessageHeartClickListener;
    private TagFinder tagFinder;
    private SpanTextClickListener spanTextClickListener;
    /**
     * Tag and link ranges for the current messageText. They are cleared at the start of every bind
     * and on recycle, and applySpans receives a copy.
     */
    private List<SpannedText> spans = new ArrayList<>();
    /**
     * Starts as the raw message. findSlugsSpans and findHtmlUrlSpans each replace it with their
     * rewritten text, so the spans index into the final string.
     */
    private String messageText;

    /**
     * Koin resolves this only when the Lazy is first read.
     */
    private Lazy<AnalyticsManager> mAnalyticsManager = KoinJavaComponent.inject(AnalyticsManager.class);
    private final NumberFormatter mNumberFormatter;
    private final StoreManager mStoreManager;
    private final ChatManager mChatManager;
    private final ImageManager mImageManager;

    public BaseChatMessageViewHolder(View itemView,
                                     SpanTextClickListener spanTextClickListener,
                                     ReactionsClickListener reactionClickListener,
                                     final ReplyClickListener replyClickListener,
                                     TagFinder tagFinder,
                                     NumberFormatter formatter,
                                     StoreManager storeManager,
                                     ChatManager chatManager,
                                     ImageManager imageManager,
                                     final MessageLongClickListener longClickListener,
                                     PersonalChatLoveReactionClickListener personalMessageHeartClickListener,
                                     final PersonalChatActionClickListener personalActionClickListener
    ) {
        super(itemView);
        this.personalMessageHeartClickListener = personalMessageHeartClickListener;
        this.tagFinder = tagFinder;
        this.reactionsClickListener = reactionClickListener;
        this.mNumberFormatter = formatter;
        this.mStoreManager = storeManager;
        this.mChatManager = chatManager;
        this.mImageManager = imageManager;

        // findViewById returns null for any id missing from this item's layout, which is why the
        // wiring below checks each optional view.
        replyToView = itemView.findViewById(R.id.replyToView);
        replyCount = itemView.findViewById(R.id.replyCount);
        layoutReplyCount = itemView.findViewById(R.id.layout_replyCount);
        replyCountView = itemView.findViewById(R.id.replyCountView);
        linkPreview = itemView.findViewById(R.id.linkPreview);
        mediaPreview = itemView.findViewById(R.id.mediaPreview);
        personalAction = itemView.findViewById(R.id.personalAction);
        messageView = itemView.findViewById(R.id.message);
        createAt = itemView.findViewById(R.id.createdAt);
        reactionsView = itemView.findViewById(R.id.reactions);
        dateContainer = itemView.findViewById(R.id.dateContainer);
        replyButton = itemView.findViewById(R.id.replyButton);
        messageLayout = itemView.findViewById(R.id.messageLayout);
        messageBackground = itemView.findViewById(R.id.messageBackground);
        messageLayoutIncludedParent = itemView.findViewById(R.id.messageLayoutIncludedParent);
        heartReactionImage = itemView.findViewById(R.id.heartReactionImage);

        // The text view reports a url as a message and a tag as an error.
        messageView.setSpanTextClickListener(new app.callbacks5.StringCallback() {
            @Override
            public void onMessage(String url) {
                spanTextClickListener.onUrlClicked(url);
            }

            @Override
            public void onError(String tag) {
                spanTextClickListener.onTagClicked(tag);
            }
        });
        // Kept for the link and media preview clicks; the text view's callback above captures the
        // constructor parameter directly.
        this.spanTextClickListener = spanTextClickListener;

        // One handler for every long-pressable part of the row. It reports the position without a
        // NO_POSITION check, and returning true consumes the press so no click follows it.
        final View.OnLongClickListener onLongClickListener = view -> {
            longClickListener.onMessageLongClick(getAdapterPosition());
            return true;
        };

        if (replyButton != null) {
            replyButton.setOnClickListener(v -> {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is not
                // bound to a current position; this guard drops such taps.
                if (getAdapterPosition() > -1) {
                    replyClickListener.onReplyButtonClicked(getAdapterPosition());
                }
            });
        }

        // Only the label is made visible here; updateReplyView shows or hides the surrounding
        // layoutReplyCount.
        if (replyCount != null) {
            replyCount.setVisibility(View.VISIBLE);
        }
        if (replyCountView != null) {
            replyCountView.setOnClickListener(v -> {
                if (getAdapterPosition() > -1) {
                    replyClickListener.onReplyItemSelected(getAdapterPosition());
                }
            });
        }

        if (mediaPreview != null) {
            mediaPreview.setOnLongClickListener(onLongClickListener);
        }

        if (linkPreview != null) {
            linkPreview.setOnLongClickListener(onLongClickListener);
        }

        if (replyToView != null) {
            replyToView.setOnClickListener(view -> {
                if (getAdapterPosition() > -1) {
                    replyClickListener.onReplyItemSelected(getAdapterPosition());
                }
            });

            replyToView.setOnLongClickListener(onLongClickListener);
        }

        // Long-press on the row root and on the text both report this message, in addition to the
        // previews and the quote above.
        this.itemView.setOnLongClickListener(onLongClickListener);
        messageView.setOnLongClickListener(onLongClickListener);

        if (reactionsView != null) {

            reactionsView.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                BaseChatMessageViewHolder.this.reactionsClickListener.onReactionsClicked(getAdapterPosition());
            });

        }

        if (heartReactionImage != null) {
            heartReactionImage.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                BaseChatMessageViewHolder.this.personalMessageHeartClickListener.onHeartClicked(getAdapterPosition());
            });
        }

        if (personalAction != null) {
            personalAction.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                personalActionClickListener.onActionClicked(getAdapterPosition());
            });
        }
    }

    /**
     * Resets the row so a reused holder does not show the previous message before its next bind.
     * Reactions go INVISIBLE and keep their space, while the previews and quote go GONE.
     */
    public void onViewRecycled() {
        spans.clear();
        messageView.setText("");
        createAt.setText("");

        if (reactionsView != null)
            reactionsView.setVisibility(View.INVISIBLE);

        setSelected(false);

        if (linkPreview != null)
            linkPreview.setVisibility(View.GONE);

        if (mediaPreview != null) {
            mediaPreview.setVisibility(View.GONE);
        }

        if (replyToView != null)
            replyToView.setVisibility(View.GONE);

    }

    /**
     * The order matters: the preview is chosen first, then tags are rewritten before links,
     * because the link pass shifts tag spans that are already recorded. findHtmlUrlSpans reads
     * messageText after findSlugsSpans has replaced it.
     */
    protected void bindView(ChatMessage item, Boolean isSelected, String createdAt) {

        spans.clear();
        messageText = item.message;
        // The text stays hidden unless the rewritten text turns out non-empty.
        messageView.setVisibility(View.GONE);
        this.createAt.setText(createdAt);
        boolean isSentMessage = mChatManager.isSentMessage(item);

        // Media takes priority: a message with an image or video never shows its link preview.
        if (!isMediaEmpty(item.mediaData)) {
            updateMediaPreview(item.mediaData, isSentMessage, item.getId());
        } else {
            updateLinkPreview(item.linkData, isSentMessage);
        }

        findSlugsSpans(messageText);
        findHtmlUrlSpans(messageText);

        if (messageText != null && !messageText.isEmpty()) {
            messageView.setVisibility(View.VISIBLE);
            // A fresh list is passed, so clearing spans on the next bind or recycle leaves the
            // list the view received untouched.
            messageView.applySpans(messageText, new ArrayList<>(spans));
        }

        if (reactionsView != null)
            reactionsView.setVisibility(View.INVISIBLE);

        // Reactions appear only when the total is above zero; otherwise they stay INVISIBLE from
        // the step above.
        if (item.reactionCountByType != null && item.reactionCountByType.total() > 0) {
            ReactionsView reactions = reactionsView;
            if (reactions != null) {
                reactions.setVisibility(View.VISIBLE);
                reactionsView.setReactionCounts(item.reactionCountByType, null);
            }
        }

        setSelected(isSelected);
        // isSentMessage is asked of the chat manager again here rather than reusing the local
        // value.
        updateThreadRoot(item, mChatManager.isSentMessage(item));
    }

    /**
     * Starts hidden so a recycled row drops any old count. The count is shown only for a
     * thread-root message outside ChatThreadActivity whose thread is in the store with a
     * replyCount above zero. Users missing from the store are left out of the avatars, and sent
     * versus received selects the bubble background and chevron color.
     */
    public void updateThreadRoot(ChatMessage message, boolean isSentMessage) {

        if (replyCountView == null) {
            return;
        }

        replyCountView.setVisibility(View.GONE);
        Context context = itemView.getContext();
        if (message.isThreadRoot && !(context instanceof ChatThreadActivity)) {

            ChatThread chatThread = mStoreManager.getChatThreadById(message.threadId);
            if (chatThread == null) {
                return;
            }
            if (chatThread.replyCount > 0) {
                replyCountView.setVisibility(View.VISIBLE);
                List<User> representingUsers = new ArrayList<>();
                if (chatThread.representingUserIds != null) {
                    for (String userId : chatThread.representingUserIds) {
                        User user = mStoreManager.getUserById(userId);
                        if (user != null) {
                            representingUsers.add(user);
                        }
                    }
                }
                replyCountView.setRepresentingUsers(representingUsers, mImageManager);
                replyCountView.setReplyCount(chatThread.replyCount, mNumberFormatter);
                if (isSentMessage) {
                    replyCountView.setBackgroundResource(R.drawable.background_replycount_bubble_sent);
                    replyCountView.setChevronColor(R.color.comp6);
                } else {
                    replyCountView.setChevronColor(R.color.comp7);
                    replyCountView.setBackgroundResource(R.drawable.background_replycount_bubble_received);
                }
            }
        }
    }

    /**
     * Selection goes to all three views, so a selector drawable on any of them reflects it.
     */
    @Override
    public void setSelected(boolean selected) {
        messageBackground.setSelected(selected);
        messageLayout.setSelected(selected);
        itemView.setSelected(selected);
    }

    /**
     * bindView does not call this, so the quote must be updated separately. The first steps reset
     * the quote, the minimum widths and the reply count so a recycled row starts clean.
     */
    public void updateReplyView(ChatMessage item) {
        if (replyToView != null) {
            replyToView.setVisibility(View.GONE);
            if (messageLayoutIncludedParent != null) {
                messageLayout.setMinimumWidth(0);
                messageLayoutIncludedParent.setMinimumWidth(0);
            }
        }

        if (layoutReplyCount != null) {
            layoutReplyCount.setVisibility(View.GONE);
        }

        // With no replyTo, everything stays hidden from the reset above.
        if (item.replyTo != null) {

            ChatThread chatMessage = mStoreManager.getChatThreadById(item.threadId);
            // Inside ChatThreadActivity, a reply that targets the thread's root message gets no
            // quote.
            if (itemView.getContext() instanceof ChatThreadActivity
                    && chatMessage != null
                    && item.replyTo.equals(chatMessage.rootMessageId)) {
                return;
            }

            replyToView.setVisibility(View.VISIBLE);
            if (messageLayoutIncludedParent != null) {
                // A minimum width of 1000 pixels on both layouts widens the bubble for the quote;
                // the reset above puts it back to 0 when there is no quote.
                messageLayout.setMinimumWidth(1000);
                messageLayoutIncludedParent.setMinimumWidth(1000);
            }

            ChatMessage replyMessage = mStoreManager.getChatMessage(item.replyTo);
            // If the quoted message is not in the store, the quote view stays visible but is not
            // bound.
            if (replyMessage == null) {
                return;
            }

            User user = mStoreManager.getUserById(replyMessage.userId);
            // The name is empty when the quoted author is not in the store.
            String userName = user != null ? user.getFullName() : "";
            replyToView.bind(replyMessage, userName);

            // The reply count label appears only outside the thread screen and only when the
            // thread has replies.
            if (chatMessage != null && !(itemView.getContext() instanceof ChatThreadActivity) && chatMessage.replyCount > 0) {

                String replyCountText = mNumberFormatter.replyCountOnMessage(itemView.getContext(), chatMessage.replyCount);
                replyCount.setText(replyCountText);
                layoutReplyCount.setVisibility(View.VISIBLE);
            }
        }
    }

    /// region Slug Tags

    private void findSlugsSpans(String message) {
        // For each tag word, the user is looked up by the word with every "@" removed. On a match,
        // the first literal occurrence (Pattern.quote stops regex parsing) becomes "@" plus the
        // full name, and the span covers that new text while keeping the original word. indexOf
        // runs on the already rewritten string, so earlier length changes are accounted for.
        // Example: "hi @ann" with the full name "Ann Lee" gives position 3, text "hi @Ann Lee" and
        // span 3..11.
        for (String word : tagFinder.getTagWords(message)) {
            if (!word.isEmpty()) {
                User user = mStoreManager.getUserBySlug(word.replace("@", ""));
                if (user != null) {
                    String convertedSlug = "@" + user.getFullName();
                    int position = message.indexOf(word);
                    message = message.replaceFirst(Pattern.quote(word), convertedSlug);
                    int endPosition = position + convertedSlug.length();
                    SpannedText span = new SpannedText(position, endPosition, word, SpanTextViewType.TAG);
                    spans.add(span);
                }
            }
        }

        // The rewritten text is stored so the link pass and applySpans work on it.
        messageText = message;
    }

    /// endregion

    //region Htmls Urls

    private void findHtmlUrlSpans(String originalMessage) {
        // With null text there are no links and messageText stays as it is.
        if (originalMessage == null) {
            return;
        }
        // Each parsed link carries its markup (getHtmlText), display text (getText) and target
        // (getUrl).
        List<ParsedHtmlUrl> urls = KotlinStringExtensionsKt.findLinks(originalMessage);
        for (ParsedHtmlUrl parsedUrl : urls) {

            String mdUrl = parsedUrl.getText();
            int position = originalMessage.indexOf(parsedUrl.getHtmlText());
            // Markup that is no longer found, for example after an earlier rewrite, is skipped.
            if (position < 0) continue;
            // Only the occurrence at position is swapped; later copies are handled by their own entries.
            originalMessage = originalMessage.substring(0, position) + mdUrl
                    + originalMessage.substring(position + parsedUrl.getHtmlText().length());

            int endPosition = position + mdUrl.length();
            // Tag spans found after the markup move back by the characters the markup lost.
            int shift = parsedUrl.getHtmlText().length() - mdUrl.length();
            // Example: a 30-character markup at position 10 with display text "docs" gives shift
            // 26 and a link span of 10..14; a tag span at 50..58 moves to 24..32, while tags
            // before position 10 stay put.
            for (int i = 0; i < spans.size(); i++) {
                SpannedText tag = spans.get(i);
                if (tag.getStart() > position) {
                    spans.set(i, new SpannedText(tag.getStart() - shift, tag.getEnd() - shift, tag.getTextToSpan(), tag.getType()));
                }
            }

            // Link spans carry their target URL in place of a SpanTextViewType.
            SpannedText span = new SpannedText(position, endPosition, mdUrl, parsedUrl.getUrl());
            spans.add(span);
        }

        messageText = originalMessage;
    }

    //endregion

    /// region Link / Thumbnail Preview

    public void updateLinkPreview(final LinkData linkData, boolean isSentMessage) {

        mediaPreview.setVisibility(View.GONE);
        if (linkData == null) {
            return;
        }

        linkPreview.setVisibility(View.GONE);

        // The preview is shown only when the link data has an image; otherwise it stays GONE. Its
        // click opens linkData.link through the same callback as links in the text.
        if (linkData.image != null) {

            if (isSentMessage) {
                linkPreview.setBackgroundResource(R.drawable.background_link_preview_sent);
            } else {
                linkPreview.setBackgroundResource(R.drawable.background_link_preview_received);
            }

            linkPreview.setData(linkData, mImageManager);
            linkPreview.setVisibility(View.VISIBLE);

            linkPreview.setOnClickListener(view -> BaseChatMessageViewHolder.this.spanTextClickListener.onUrlClicked(linkData.link));
        }

    }

    public void updateMediaPreview(final MediaData mediaData, boolean isSentMessage, String messageId) {
        linkPreview.setVisibility(View.GONE);
        mediaPreview.setVisibility(View.VISIBLE);
        // Binds with the ImageManager resolved from Koin as app.common.ImageManager, a different
        // type from the injected mImageManager.
        mediaPreview.bind(mediaData, (app.common.ImageManager) KoinJavaComponent.get(app.common.ImageManager.class), isSentMessage, messageId);

        mediaPreview.setOnClickListener(view -> {
            String url;
            // A tap opens the video URL when there is a video, and the image URL otherwise.
            if (mediaData.getVideo() != null) {
                url = mediaData.getVideo().getUrl();
            } else {
                url = mediaData.getImage();
            }
            BaseChatMessageViewHolder.this.spanTextClickListener.onUrlClicked(url);
        });
    }

    private boolean isMediaEmpty(MediaData mediaData) {
        // Empty means null, or neither a video nor an image; such a message falls back to the link
        // preview.
        return mediaData == null || ((mediaData.getVideo() == null) && (mediaData.getImage() == null));
    }

    /// endregion
}
