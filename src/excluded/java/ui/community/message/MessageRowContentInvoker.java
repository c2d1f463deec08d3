/*
 * Holds every argument of one MessageItemKt.MessageItem call so the message row can be composed
 * again with a new Composer. invoke replays the stored values in MessageItem's parameter order. It
 * also mixes bit 1 into the stored changedFlags and passes the result through updateChangedFlags.
 * The constructor takes the arguments in that same order, even though the fields are declared in a
 * different one.
 */
package ui.community.message;

import b1.Composer;

import app.communityfeed.CommunityFeedPostMessageUI;

import util.date.DateFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageRowContentInvoker implements Function2 {
    /**
     * Flags from the original call, reused on every replay.
     */
    public final int changedFlags;
    public final DateFormatter dateFormatter;
    public final boolean isEditing;
    public final boolean isMine;
    public final boolean isSelected;
    public final Function1 onLink;
    public final Function1 onMention;
    public final Function1 onMessageAction;
    public final Function0 onReplyClick;
    public final Function1 onSwipe;
    public final boolean showAvatar;
    public final boolean showHeader;
    public final boolean showReactions;
    public final p1.p_2 modifier;
    public final CommunityFeedPostMessageUI message;
    public final Function0 onCopy;
    public final Function0 onDelete;
    public final Function0 onDismiss;
    public final Function0 onLongPress;
    public final Function0 onReport;
    public final Function1 onReact;
    public final Function0 onCollapse;
    public final Function0 onRetry;
    public final Function0 onExpand;
    public final boolean $isHighlighted;
    public final Function0 onPin;

    /**
     * Many parameters share a type, such as the Function0 callbacks onCopy, onReport, onPin and
     * onDelete. Swapping two positions here or in invoke still compiles but wires the wrong
     * action, so keep the constructor, the fields and the MessageItem call aligned.
     */
    public MessageRowContentInvoker(p1.p_2 modifier, boolean showAvatar, CommunityFeedPostMessageUI message, boolean showHeader, boolean isMine, boolean isSelected, boolean isEditing, Function1 onMessageAction, boolean $isHighlighted, boolean showReactions, DateFormatter dateFormatter, Function0 onCopy, Function0 onReport, Function0 onPin, Function0 onDelete, Function0 onRetry, Function0 onReplyClick, Function1 onReact, Function1 onMention, Function1 onLink, Function0 onCollapse, Function0 onExpand, Function0 onLongPress, Function1 onSwipe, Function0 onDismiss, int changedFlags) {
        this.modifier = modifier;
        this.showAvatar = showAvatar;
        this.message = message;
        this.showHeader = showHeader;
        this.isMine = isMine;
        this.isSelected = isSelected;
        this.isEditing = isEditing;
        this.onMessageAction = onMessageAction;
        this.$isHighlighted = $isHighlighted;
        this.showReactions = showReactions;
        this.dateFormatter = dateFormatter;
        this.onCopy = onCopy;
        this.onReport = onReport;
        this.onPin = onPin;
        this.onDelete = onDelete;
        this.onRetry = onRetry;
        this.onReplyClick = onReplyClick;
        this.onReact = onReact;
        this.onMention = onMention;
        this.onLink = onLink;
        this.onCollapse = onCollapse;
        this.onExpand = onExpand;
        this.onLongPress = onLongPress;
        this.onSwipe = onSwipe;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, stored flags 6 become 7 before updateChangedFlags, and flags that already
        // have bit 1 set are unchanged.
        int updatedFlags = b1.j_2.updateChangedFlags(this.changedFlags | 1);
        MessageItemKt.MessageItem(this.modifier, this.showAvatar, this.message, this.showHeader, this.isMine, this.isSelected, this.isEditing, this.onMessageAction, this.$isHighlighted, this.showReactions, this.dateFormatter, this.onCopy, this.onReport, this.onPin, this.onDelete, this.onRetry, this.onReplyClick, this.onReact, this.onMention, this.onLink, this.onCollapse, this.onExpand, this.onLongPress, this.onSwipe, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
