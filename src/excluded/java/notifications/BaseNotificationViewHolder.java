/*
 * Binds one private notification into a list row. It looks up the user that the notification's
 * type names through chatManager and fills the avatar. It then builds span entries for the user
 * name, an optional thread author, an optional reaction icon and the relative time, and
 * notificationText places them into the type's display string. readDate picks the read or unread
 * background colour. Subclasses reuse avatarView, notificationText and background, and setCallback
 * must run before taps on the text do anything.
 */
package notifications;

import android.view.View;

import app.chat2.ChatManager;
import app.startup.CurrentUserChecker;
import app.theme2.BaseViewHolder;
import app.theme2.PositionCallback;
import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;
import com.bralador.bralador.managers.server.chat.models.ReactionType;
import com.bralador.bralador.managers.server.users.models.NotificationType;
import com.bralador.bralador.managers.server.users.models.PrivateNotification;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.views.LabeledAvatarView;
import com.bralador.bralador.ui.views.customspantextview.PlaceholderSpanTextView;
import compat.ColorResolver;
import parcel.PerCollaborator;
import spans.LinkType;
import spans.SpanEntry;
import util.date.DateFormatter;

import java.util.ArrayList;

public class BaseNotificationViewHolder extends BaseViewHolder {

    public final ChatManager chatManager;
    public final CurrentUserChecker currentUserChecker;
    public final View background;
    public final PerCollaborator perCollaborator;

    public DateFormatter dateFormatter;

    public final LabeledAvatarView avatarView;
    public final PlaceholderSpanTextView notificationText;

    public BaseNotificationViewHolder(View itemView, ChatManager chatManager, CurrentUserChecker currentUserChecker, DateFormatter dateFormatter, PerCollaborator perCollaborator) {
        super(itemView);

        this.chatManager = chatManager;
        this.dateFormatter = dateFormatter;
        this.currentUserChecker = currentUserChecker;
        // The item layout must contain all three ids, because the casts and the later calls assume
        // these views exist.
        this.avatarView = (LabeledAvatarView) itemView.findViewById(R.id.labeledUserAvatar);
        this.notificationText = (PlaceholderSpanTextView) itemView.findViewById(R.id.notification_string);
        this.background = itemView.findViewById(R.id.notificationBackground);
        this.perCollaborator = perCollaborator;
    }

    @Override
    public void setCallback(PositionCallback callback) {
        super.setCallback(callback);
        // The callback must actually be a NotificationAdapter.StepType, or this cast throws
        // ClassCastException.
        notificationText.setOnClickListener(new NavigationMenuClickListener(19, this, (NotificationAdapter.StepType) callback));
    }

    public void bindNotification(PrivateNotification notification) {
        NotificationType notificationType = NotificationType.from(notification.type);
        String userID = notificationType.getUserId(notification);
        // The user may be null when chatManager does not know the id, and addUserItems then adds
        // nothing.
        User user = chatManager.getUser(userID);
        ArrayList<SpanEntry> items = new ArrayList<>();

        addUserItems(user, items);
        String authorId = notificationType.getRootThreadAuthorId(notification);
        // Only types that report a root thread author get an AUTHOR span, and an author id that
        // chatManager cannot resolve is left out.
        if (authorId != null) {
            User authorUser = chatManager.getUser(authorId);
            if(authorUser != null) {
                items.add(new SpanEntry(authorUser.getDisplayName(), LinkType.AUTHOR));
            }
        }

        // NONE means the payload carries no reaction, so no icon span is added.
        ReactionType reaction = ReactionType.from(notification.payload.reactionType);
        if (reaction != ReactionType.NONE) {
            items.add(new SpanEntry(reaction.getActiveIcon(), LinkType.ICON));
        }
        addUserItems(user, items);
        items.add(new SpanEntry(DateFormatter.timeAgo(notification.triggerDate), LinkType.Date));
        // The spans go in the order they were added: user, author, icon, user, date.
        notificationText.applySpans(notificationType.getDisplayString(itemView.getContext()), items);
        // A non-null readDate means the notification has been read.
        if (notification.readDate != null) {
            background.setBackgroundColor(ColorResolver.getColor(itemView.getContext(), R.color.notification_read_bg));
        } else {
            background.setBackgroundColor(ColorResolver.getColor(itemView.getContext(), R.color.notification_unread_bg));
        }
    }

    /**
     * With a null user, neither the avatar nor the list changes. Otherwise the avatar gets the
     * badge colour resource, or null when there is no badge, and the online dot shows only for
     * someone other than the current user whose indicator is VISIBLE.
     */
    public final void addUserItems(User user, ArrayList<SpanEntry> items) {
        if (user != null) {
            LabeledAvatarView.bindWithCollaborationLookup(avatarView, user.image, user.getCollaborationUserType(), perCollaborator, user.getBadge() != null ? Integer.valueOf(user.getBadge().getAvatarBackgroundColorRes()) : null, !currentUserChecker.isSameUser(user) && user.getOnlineIndicatorVisibility() == View.VISIBLE,  user.getRepresentingColor(), user.getDisplayName());
            items.add(new SpanEntry(user.getDisplayName(), LinkType.UserName));
        }
    }
}
