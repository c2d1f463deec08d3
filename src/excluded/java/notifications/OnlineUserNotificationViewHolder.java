/*
 * Binds a notification that involves several users from notification.extras. The first user fills
 * the avatar, the second fills a separate online indicator, and both names join into one user-name
 * span. With more than two users, it switches to the type's aggregated string and adds a span
 * counting the others; the author, reaction icon and time spans follow. Read state is shown
 * through background's activated flag instead of a colour.
 */
package notifications;

import android.view.View;

import app.chat2.ChatManager;
import app.startup.CurrentUserChecker;
import app.theme2.PositionCallback;
import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;
import com.bralador.bralador.managers.server.chat.models.ReactionType;
import com.bralador.bralador.managers.server.users.models.NotificationType;
import com.bralador.bralador.managers.server.users.models.PrivateNotification;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.views.LabeledAvatarView;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import parcel.PerCollaborator;
import spans.LinkType;
import spans.SpanEntry;
import util.date.DateFormatter;

import java.util.ArrayList;

public final class OnlineUserNotificationViewHolder extends BaseNotificationViewHolder {

    public final ChatManager chatManager;
    public final CurrentUserChecker currentUserChecker;
    public final PerCollaborator perCollaborator;
    public final OnlineUserIndicatorView onlineIndicatorView;

    public OnlineUserNotificationViewHolder(View itemView, ChatManager chatManager, CurrentUserChecker currentUserChecker, DateFormatter dateFormatter, PerCollaborator perCollaborator) {
        super(itemView, chatManager, currentUserChecker, dateFormatter, perCollaborator);

        this.chatManager = chatManager;
        this.dateFormatter = dateFormatter;
        this.currentUserChecker = currentUserChecker;
        // The second user's indicator lives in its own view, apart from the avatar's built-in dot.
        onlineIndicatorView = (OnlineUserIndicatorView) itemView.findViewById(R.id.userOnlineIndicator2);
        this.perCollaborator = perCollaborator;
    }

    @Override
    public final void setCallback(PositionCallback callback) {
        super.setCallback(callback);
        // replaces the click listener installed by the base class
        notificationText.setOnClickListener(new NavigationMenuClickListener(18, this, (NotificationAdapter.StepType) callback));
    }

    @Override
    public final void bindNotification(PrivateNotification notification) {
        NotificationType notificationType = NotificationType.from(notification.type);
        ArrayList<SpanEntry> items = new ArrayList<>();
        ArrayList<User> users = notification.extras;
        // extras must hold at least two entries, or get throws IndexOutOfBoundsException before
        // the null check runs.
        User oneUser = users.get(0);
        User twoUser = users.get(1);
        // If either slot is null, the method returns and leaves the row showing whatever it was
        // last bound to.
        if (oneUser == null || twoUser == null) {
            return;
        }
        LabeledAvatarView.bindWithCollaborationLookup(avatarView, oneUser.image, oneUser.getCollaborationUserType(), perCollaborator, oneUser.getBadge() != null ? Integer.valueOf(oneUser.getBadge().getAvatarBackgroundColorRes()) : null, !currentUserChecker.isSameUser(oneUser) && oneUser.getOnlineIndicatorVisibility() == View.VISIBLE, oneUser.getRepresentingColor(), oneUser.getDisplayName());
        // The indicator is told whether the second user is the current user.
        onlineIndicatorView.bindUser(twoUser, currentUserChecker.isSameUser(twoUser), perCollaborator);
        // For users A and B, the single span text is "A, B".
        items.add(new SpanEntry(oneUser.getDisplayName()+ ", " +twoUser.getDisplayName(),LinkType.UserName));
        String authorId = notificationType.getRootThreadAuthorId(notification);
        if(authorId != null) {
            User authorUser = chatManager.getUser(authorId);
            if(authorUser != null) {
                items.add(new SpanEntry(authorUser.getDisplayName(), LinkType.AUTHOR));
            }
        }
        String notificationString;
        // For example, with five users the string becomes the aggregated form, and x_other_format
        // receives 5 - 2 = 3.
        if(users.size() > 2)
        {
            notificationString = notificationType.getAggregatedDisplayString(itemView.getContext());
            items.add(new SpanEntry(getString2(R.string.x_other_format,users.size()-2), LinkType.X_OTHER));
        } else {
            notificationString = notificationType.getDisplayString(itemView.getContext());
        }
        ReactionType reaction = ReactionType.from(notification.payload.reactionType);
        if (reaction != ReactionType.NONE) {
            items.add(new SpanEntry(reaction.getActiveIcon(), LinkType.ICON));
        }
        items.add(new SpanEntry(DateFormatter.timeAgo(notification.triggerDate), LinkType.Date));
        notificationText.applySpans(notificationString, items);
        // Activated means read, so styling for the two states has to come from the background's
        // state-based drawables.
        background.setActivated(notification.readDate != null);
    }
}
