/*
 * Binds a chat message into a RecyclerView row: a media or link preview, the message text with
 * mention and HTML-link spans, reaction counts, and a reply summary for thread roots. The
 * constructor looks up the row's child views, many of which may be missing from a given layout,
 * and attaches the click and long-click listener classes, which read the holder's adapter position
 * back when tapped. bindMessage rebuilds the shared text and spans fields on every call. Its steps
 * depend on order: previews, then mention replacement, then HTML link replacement, which shifts
 * earlier spans, then display and reactions, and last the reply summary.
 */
package app.chat.holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.n_2;
import com.bumptech.glide.q_2;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.bralador.bralador.R;
import com.bralador.bralador.activities.ChatThreadActivity;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.LinkData;
import com.bralador.bralador.managers.server.chat.models.MediaData;
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.views.LinkPreview;
import com.bralador.bralador.ui.views.MediaPreview;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;
import com.bralador.bralador.ui.views.reactions.ReactionsView;
import com.bralador.bralador.ui.views.replies.ReplyCountView;
import com.bralador.bralador.ui.views.replies.ReplyMessageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import app.chat2.ChatManager;

import app.callbacks3.CallbackDispatcher;

import app.countryselect.ActionClickListener;

import app.callbacks5.IntCallback;
import app.callbacks5.StringCallback;

import app.chat3.MessageClassifier;

import app.chat9.ChatAdapter;

import app.common.CountFormatter;
import app.common.ImageManager;

import app.dispatch3.TaggedDispatcher;

import app.feature.ParsedHtmlUrl;

import app.text2.MentionExtractor;

import app.theme2.BaseViewHolder;

import app.util2.AppUtils;
import app.util2.CountryFlags;

import analytics.EventSink;

import imaging.ImageUrl;

import transforms.CircleCropTransform;
import transforms.RoundCornerTransform;

import imageops.ImageTransform;
import imageops.ImageTransformChain;

import requests.ImageRequestBuilder;
import requests.ImageRequestOptions;

import diskcache.ImageDiskStrategy;

import spans.LinkType;
import spans.SpanEntry;

public abstract class MessageViewHolder extends BaseViewHolder {
    public final ImageManager avatarLoader;
    /**
     * Working copy of the message text, rewritten by the mention and HTML passes in bindMessage
     * before it is shown.
     */
    public String text;
    public final CountFormatter userHelper;
    public final ViewGroup messageLayout;
    public final ViewGroup messageLayoutParent;
    public final TextView createdAtView;
    public final TextView replyButton;
    public final MediaPreview mediaPreview;
    public final LinkPreview linkPreview;
    public final ReplyCountView replyCountView;
    public final View replyCountLayout;
    public final ViewGroup messageBackground;
    public final SpanTextView messageView;
    public final AppCompatButton personalActionButton;
    public final ReactionsView reactionsView;
    public final ImageView heartImage;
    public final TextView replyCountLabel;
    /**
     * SpanEntry offsets into text; cleared at the start of each bind so that a recycled row keeps
     * no entries from its previous message.
     */
    public final ArrayList spans = new ArrayList();
    public final ReplyMessageView replyToView;
    public final StringCallback spanClickListener;
    public final CallbackDispatcher imageLoader;
    public final MessageClassifier messageClassifier;
    public final MentionExtractor mentionParser;
    public final ChatManager chatRepository;

    /**
     * Views checked for null below are optional in the layout; messageView, messageBackground,
     * messageLayout, createdAtView and itemView are used without checks and must exist. The first
     * ChatAdapter goes to the heart listener and the second to the action-button listener.
     */
    public MessageViewHolder(View itemView, StringCallback spanClickListener, CallbackDispatcher imageLoader, TaggedDispatcher idCallback, MentionExtractor mentionParser, CountFormatter userHelper, ChatManager chatRepository, MessageClassifier messageClassifier, ImageManager avatarLoader, IntCallback longClickListener, ChatAdapter adapter, ChatAdapter adapter2) {
        super(itemView);
        AppUtils.lazyResolve(EventSink.class);
        this.mentionParser = mentionParser;
        this.imageLoader = imageLoader;
        this.userHelper = userHelper;
        this.chatRepository = chatRepository;
        this.messageClassifier = messageClassifier;
        this.avatarLoader = avatarLoader;
        this.replyToView = (ReplyMessageView) itemView.findViewById(R.id.replyToView);
        this.replyCountLabel = (TextView) itemView.findViewById(R.id.replyCount);
        this.replyCountLayout = itemView.findViewById(R.id.layout_replyCount);
        this.replyCountView = (ReplyCountView) itemView.findViewById(R.id.replyCountView);
        this.linkPreview = (LinkPreview) itemView.findViewById(R.id.linkPreview);
        this.mediaPreview = (MediaPreview) itemView.findViewById(R.id.mediaPreview);
        this.personalActionButton = (AppCompatButton) itemView.findViewById(R.id.personalAction);
        this.messageView = (SpanTextView) itemView.findViewById(R.id.message);
        this.createdAtView = (TextView) itemView.findViewById(R.id.createdAt);
        this.reactionsView = (ReactionsView) itemView.findViewById(R.id.reactions);
        ViewGroup dateContainer = (ViewGroup) itemView.findViewById(R.id.dateContainer);
        this.replyButton = (TextView) itemView.findViewById(R.id.replyButton);
        this.messageLayout = (ViewGroup) itemView.findViewById(R.id.messageLayout);
        this.messageBackground = (ViewGroup) itemView.findViewById(R.id.messageBackground);
        this.messageLayoutParent = (ViewGroup) itemView.findViewById(R.id.messageLayoutIncludedParent);
        this.heartImage = (ImageView) itemView.findViewById(R.id.heartReactionImage);
        this.messageView.setSpanTextClickListener(spanClickListener);
        this.spanClickListener = spanClickListener;
        // One long-click listener instance is shared by every long-pressable view, so each of them
        // reports the same row position.
        MessageLongClickListener longClickListener2 = new MessageLongClickListener(this, longClickListener);
        TextView textView = this.replyButton;
        if (textView != null) {
            // Type 0 asks the dispatcher for a reply; types 1 and 2 below both ask it to scroll to
            // the message.
            textView.setOnClickListener(new MessageActionClickListener(this, idCallback, 0));
        }
        TextView textView2 = this.replyCountLabel;
        if (textView2 != null) {
            // 0 is View.VISIBLE, so the reply count label is always shown when it exists.
            textView2.setVisibility(0);
        }
        ReplyCountView view = this.replyCountView;
        if (view != null) {
            view.setOnClickListener(new MessageActionClickListener(this, idCallback, 1));
        }
        MediaPreview preview = this.mediaPreview;
        if (preview != null) {
            preview.setOnLongClickListener(longClickListener2);
        }
        LinkPreview preview2 = this.linkPreview;
        if (preview2 != null) {
            preview2.setOnLongClickListener(longClickListener2);
        }
        ReplyMessageView replyMessageView = this.replyToView;
        if (replyMessageView != null) {
            replyMessageView.setOnClickListener(new MessageActionClickListener(this, idCallback, 2));
            this.replyToView.setOnLongClickListener(longClickListener2);
        }
        this.itemView.setOnLongClickListener(longClickListener2);
        this.messageView.setOnLongClickListener(longClickListener2);
        if (this.reactionsView != null) {
            this.reactionsView.setOnClickListener(new ActionClickListener(this, 27));
        }
        if (this.heartImage != null) {
            // Heart taps go through MessageButtonClickListener type 0; the action button below
            // uses type 1 with the second adapter.
            this.heartImage.setOnClickListener(new MessageButtonClickListener(this, adapter, 0));
        }
        AppCompatButton button2 = this.personalActionButton;
        if (button2 != null) {
            button2.setOnClickListener(new MessageButtonClickListener(this, adapter2, 1));
        }
    }

    @Override
    public final void setSelectedState(boolean selected) {
        // Selection is set on the background, the inner layout and the row itself, so selector
        // drawables on any of them reflect it; both inner views must be non-null.
        this.messageBackground.setSelected(selected);
        this.messageLayout.setSelected(selected);
        this.itemView.setSelected(selected);
    }

    public final void bindMessage(ChatMessage message, Boolean selected, String createdAtText) {
        // Reset before any pass runs, because the mention and HTML passes only append.
        this.spans.clear();
        this.text = message.message;
        SpanTextView messageTextView = this.messageView;
        // The text view stays hidden unless the final text turns out to be non-empty.
        messageTextView.setVisibility(View.GONE);
        this.createdAtView.setText(createdAtText);
        // Sent versus received picks the link preview background here and the reply bubble style
        // further down.
        boolean sentMessage = this.messageClassifier.isSentMessage(message);
        MediaData mediaData = message.mediaData;
        MediaPreview mediaPreview = this.mediaPreview;
        LinkPreview linkPreview = this.linkPreview;
        ImageManager imageManager = this.avatarLoader;
        // Media takes priority over link data. It is shown when at least one of its two sources is
        // set, and the link preview is then hidden.
        if (mediaData != null && (mediaData.getPrimarySource() != null || mediaData.getSecondarySource() != null)) {
            MediaData media2 = message.mediaData;
            String messageId = message.getMessageId();
            linkPreview.setVisibility(View.GONE);
            mediaPreview.setVisibility(View.VISIBLE);
            mediaPreview.bind(media2, imageManager, sentMessage, messageId);
            mediaPreview.setOnClickListener(new NavigationMenuClickListener(25, this, media2));
        } else {
            LinkData linkData = message.linkData;
            // Both previews start hidden. The link preview is shown only when the link data has an
            // image, so a link without one shows no preview.
            mediaPreview.setVisibility(View.GONE);
            linkPreview.setVisibility(View.GONE);
            if (linkData != null) {
                linkPreview.setVisibility(View.GONE);
                if (linkData.image != null) {
                    if (sentMessage) {
                        linkPreview.setBackgroundResource(R.drawable.background_link_preview_sent);
                    } else {
                        linkPreview.setBackgroundResource(R.drawable.background_link_preview_received);
                    }
                    linkPreview.titleView.setText(linkData.title);
                    String desc = linkData.description;
                    View textView = linkPreview.descriptionView;
                    // A null description hides its view instead of leaving old text from a
                    // recycled row.
                    if (desc != null) {
                        textView.setVisibility(View.VISIBLE);
                        linkPreview.descriptionView.setText(linkData.description);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                    linkPreview.urlView.setText(linkData.link);
                    // Used as both the height and the width of the Cloudinary transformation.
                    Integer num = 240;
                    String str = null;
                    String image = linkData.image;
                    // Cloudinary images are resized to 240x240, others use their tile variant
                    if (image != null) {
                        if (image.startsWith("https://res.cloudinary.com")) {
                            // Removing the upload prefix leaves the part passed to generate, which
                            // builds a new URL with the 240 by 240 transformation applied.
                            String tile = image.replace("https://res.cloudinary.com/YOUR_CLOUD_NAME/image/upload/", "");
                            str = MediaManager.get().url().transformation(new Transformation().height(num).width(num).chain()).generate(tile);
                        } else {
                            // String.replace swaps every occurrence, so a URL containing
                            // /thumbnail/a.jpg becomes /tile/a.jpg.
                            str = image.replace("thumbnail", "tile");
                        }
                    }
                    ImageView view = linkPreview.imageView;
                    // Loading is skipped when the image manager reports the view's activity as
                    // gone.
                    if (!imageManager.isActivityGone(view)) {
                        ImageUrl imageUrl = ImageManager.buildUrl(str);
                        q_2 requestManager = com.bumptech.glide.b_2.c(view.getContext());
                        requestManager.getClass();
                        requestManager.j(new com.bumptech.glide.o_2(view));
                        ImageRequestBuilder imageRequest = com.bumptech.glide.b_2.c(view.getContext()).k(imageUrl);
                        // A circle crop and a rounded-corner transform of 50 are passed to the
                        // request together as one chain.
                        ImageTransform[] transforms = {new CircleCropTransform(), new RoundCornerTransform((int) 50.0f)};
                        imageRequest.getClass();
                        n_2 request = (n_2) imageRequest.transform(new ImageTransformChain(transforms), true);
                        // The request uses the STANDARD disk strategy and loads into the preview's
                        // image view.
                        ImageRequestOptions requestOptions = ImageRequestOptions.withDiskStrategy(ImageDiskStrategy.STANDARD);
                        request.b(requestOptions).G(view);
                    }
                    linkPreview.setVisibility(View.VISIBLE);
                    linkPreview.setOnClickListener(new NavigationMenuClickListener(24, this, linkData));
                }
            }
        }
        // Replace mention tokens with the users' display names and record their spans
        String text = this.text;
        this.mentionParser.getClass();
        Iterator mentionIterator = MentionExtractor.extractMentions(text).iterator();
        ChatManager chatRepo = this.chatRepository;
        while (mentionIterator.hasNext()) {
            String currentMention = (String) mentionIterator.next();
            // Empty tokens, and tokens whose slug matches no known user, stay in the text
            // unchanged and get no span.
            if (!currentMention.isEmpty()) {
                User user = chatRepo.getUserBySlug(currentMention.replace("@", ""));
                if (user != null) {
                    String newMention = "@" + user.getDisplayName();
                    // start is taken before the replacement. replaceFirst with Pattern.quote
                    // treats the token literally and swaps only its first occurrence, so start
                    // still points at it. Example: in "hi @bob" with display name "Bob Lee", start
                    // is 3 and end is 3 + 8 = 11.
                    int indexOld = text.indexOf(currentMention);
                    int start = indexOld;
                    text = text.replaceFirst(Pattern.quote(currentMention), newMention);
                    int end = start + newMention.length();
                    // The span keeps the original token rather than the display name, and has type
                    // TAG.
                    this.spans.add(new SpanEntry(start, end, currentMention, LinkType.TAG));
                }
            }
        }
        this.text = text;
        // Replace HTML links with their text and record URL spans
        if (text != null) {
            // Each parsed entry supplies its markup (htmlText), its visible text and its URL.
            for (Object item : CountryFlags.parseHtmlUrls(text)) {
                ParsedHtmlUrl url = (ParsedHtmlUrl) item;
                String newHtmlUrl = url.text;
                String oldMention = url.htmlText;
                // start is the first occurrence of the markup, and only that occurrence is swapped
                // (later copies are handled by their own entries); end is start plus the visible
                // text length. Example: markup at index 4 with text "go" spans 4 to 6.
                int indexOld = text.indexOf(oldMention);
                // Markup that is not found in the current text is skipped.
                if (indexOld < 0) continue;
                int start = indexOld;
                text = text.substring(0, start) + newHtmlUrl + text.substring(start + oldMention.length());
                int end = start + newHtmlUrl.length();
                // Replacing markup with shorter visible text moves everything after it to the left
                // by shift. Example: 20 characters of markup replaced by "go" give a shift of 18,
                // so a span at 30 to 35 moves to 12 to 17; spans starting at or before start stay
                // where they are.
                int shift = oldMention.length() - newHtmlUrl.length();
                for (Object recorded : this.spans) {
                    SpanEntry previous = (SpanEntry) recorded;
                    if (previous.start > start) {
                        previous.start -= shift;
                        previous.end -= shift;
                    }
                }
                SpanEntry entry = new SpanEntry();
                entry.start = start;
                entry.end = end;
                entry.text = newHtmlUrl;
                entry.url = url.url;
                entry.type = LinkType.HTML_URL;
                // HTML spans carry the visible text and the URL, with type HTML_URL.
                this.spans.add(entry);
            }
            this.text = text;
        }
        String messageTextVal = this.text;
        // Null or empty text leaves the text view hidden and the spans unused.
        if (messageTextVal != null && !messageTextVal.isEmpty()) {
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.applySpans(this.text, this.spans);
        }
        ReactionsView reactionsView = this.reactionsView;
        if (reactionsView != null) {
            // INVISIBLE rather than GONE keeps the reactions view's space in the layout while it
            // has nothing to show.
            reactionsView.setVisibility(View.INVISIBLE);
        }
        ReactionCountByType reactionsTotalCount = message.reactionCountByType;
        CountFormatter userHelper = this.userHelper;
        // Counts are shown only when the message has reaction data with a positive total.
        if (reactionsTotalCount != null && reactionsTotalCount.total() > 0 && reactionsView != null) {
            reactionsView.setVisibility(View.VISIBLE);
            reactionsView.bindCounts(message.reactionCountByType, userHelper);
        }
        // The Boolean is unboxed here, so a null selected throws NullPointerException.
        setSelectedState(selected);
        boolean sentMessage2 = this.messageClassifier.isSentMessage(message);
        ReplyCountView replyCountView = this.replyCountView;
        if (replyCountView != null) {
            replyCountView.setVisibility(View.GONE);
            // The summary appears only for a thread root shown outside a ChatThreadActivity, and
            // only when the cached thread has at least one reply; in every other case the view
            // stays hidden.
            boolean isChatRoom = message.isThreadRoot && !(this.itemView.getContext() instanceof ChatThreadActivity);
            if (isChatRoom) {
                ChatThread thread = chatRepo.getCachedThread(message.threadId);
                if (thread != null && thread.replyCount > 0) {
                    replyCountView.setVisibility(View.VISIBLE);
                    List users = new ArrayList();
                    List userIds = thread.representingUserIds;
                    if (userIds != null) {
                        Iterator idIterator = userIds.iterator();
                        while (idIterator.hasNext()) {
                            // Representing user ids that the repository does not resolve are
                            // skipped, so fewer avatars than ids may show.
                            User user2 = chatRepo.getUser((String) idIterator.next());
                            if (user2 != null) {
                                users.add(user2);
                            }
                        }
                    }
                    // Every icon is cleared and hidden first so that a recycled row shows no old
                    // avatars. The next loop then fills one icon per user by index, so there must
                    // be at least as many icons as users.
                    for (int idx = 0; idx < replyCountView.replyIcons.size(); ++idx) {
                        ((ImageView) ((WeakReference) replyCountView.replyIcons.get(idx)).get()).setImageDrawable(null);
                        ((ImageView) ((WeakReference) replyCountView.replyIcons.get(idx)).get()).setVisibility(View.GONE);
                    }
                    for (int idx2 = 0; idx2 < users.size(); ++idx2) {
                        imageManager.loadWithPlaceholder(((User) users.get(idx2)).getImageThumbnailUrl(), (ImageView) ((WeakReference) replyCountView.replyIcons.get(idx2)).get(), R.drawable.ic_comp9_circle);
                        ((ImageView) ((WeakReference) replyCountView.replyIcons.get(idx2)).get()).setVisibility(View.VISIBLE);
                    }
                    int replyCount = thread.replyCount;
                    TextView replyTextView = replyCountView.replyCountText;
                    Context context = replyCountView.getContext();
                    userHelper.getClass();
                    // Exactly one reply picks the singular string and any larger count picks the
                    // plural; zero never reaches this point. The count is formatted by
                    // CountFormatter and passed with an empty second argument.
                    int resId = replyCount == 1 ? R.string.reply_count_singular_format : R.string.reply_count_plural_format;
                    replyTextView.setText(context.getResources().getString(resId, CountFormatter.formatCount(replyCount), ""));
                    replyCountView.replyCountText.setVisibility(View.VISIBLE);
                    // Sent and received messages get different bubble backgrounds and chevron
                    // colours.
                    if (sentMessage2) {
                        replyCountView.setBackgroundResource(R.drawable.background_replycount_bubble_sent);
                        replyCountView.setChevronColor(R.color.comp6);
                    } else {
                        replyCountView.setChevronColor(R.color.comp7);
                        replyCountView.setBackgroundResource(R.drawable.background_replycount_bubble_received);
                    }
                }
            }
        }
    }
}
