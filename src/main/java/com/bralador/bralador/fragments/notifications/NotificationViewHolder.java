/*
 * Binds a single-user notification row. It looks up the acting user through the notification type,
 * then collects typed text pieces: the user's name, an optional root-thread author, an optional
 * reaction icon, the name again and the formatted arrival time. The PlaceholderSpanTextView then
 * fills these pieces into the type's display string. The background color marks read versus
 * unread. Subclasses reuse its views, click wiring and date manager. The adapter calls bindView
 * through this type, so a subclass override runs in its place.
 */
package com.bralador.bralador.fragments.notifications;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseViewHolder;
import com.bralador.bralador.base.RecyclerViewItemClickListener;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.interfaces.DateManager;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.chat.models.ReactionType;
import com.bralador.bralador.managers.server.users.models.PrivateNotification;
import com.bralador.bralador.managers.server.users.models.PrivateNotificationType;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.customspantextview.PlaceholderSpanTextView;
import com.bralador.bralador.ui.views.customspantextview.SpanTextViewType;
import com.bralador.bralador.ui.views.customspantextview.SpannedText;

import java.util.ArrayList;
import java.util.List;

public class NotificationViewHolder extends BaseViewHolder {

    private final StoreManager mStoreManager;
    private final UserManager mUserManager;
    private PerCollaborator perCollaborator;
    protected OnlineUserIndicatorView onlineIndicator;
    /**
     * Receives both the template and the pieces, and is also the tap target.
     */
    protected PlaceholderSpanTextView notificationAction;
    View notificationBackground;
    /**
     * Package-visible and not final, so the aggregated subclass in this package also reads it.
     */
    DateManager dateFormatManager;

    NotificationViewHolder(View itemView, StoreManager storeManager, UserManager userManager, DateManager iDateformatManager, PerCollaborator perCollaborator) {
        super(itemView);
        mStoreManager = storeManager;
        mUserManager = userManager;
        dateFormatManager = iDateformatManager;
        onlineIndicator = itemView.findViewById(R.id.userOnlineIndicator);
        notificationAction = itemView.findViewById(R.id.notification_string);
        notificationBackground = itemView.findViewById(R.id.notificationBackground);
        this.perCollaborator = perCollaborator;
    }

    @Override
    public void setItemClickListener(final RecyclerViewItemClickListener recyclerViewItemClickListener) {
        super.setItemClickListener(recyclerViewItemClickListener);
        // On top of what the base class wires, taps on the text report the adapter position
        // current at tap time.
        notificationAction.setOnClickListener(view -> recyclerViewItemClickListener.onItemClick(getAdapterPosition()));
    }

    public void bindView(PrivateNotification item) {
        PrivateNotificationType privateNotificationType = PrivateNotificationType.from(item.type);
        // When the type yields no id or the store has no such user, user is null; then no name
        // pieces are added and no indicator is bound.
        User user = mStoreManager.getUserById(privateNotificationType.getUserId(item));

        List<SpannedText> elementsToRepplace = new ArrayList<>();
        // element 0 - Who sent?
        replaceUserPlaceholderWithName(user, elementsToRepplace);

        // element 1 - author
        String authorId = privateNotificationType.getRootThreadAuthorId(item);
        if(authorId != null) {
            User author = mStoreManager.getUserById(authorId);
            if (author != null) {
                elementsToRepplace.add(new SpannedText(author.getFullName(), SpanTextViewType.AUTHOR));
            }
        }

        // element 2 - icon
        ReactionType reactionType = ReactionType.from(item.payload.reactionType);
        if(reactionType != ReactionType.NONE)
            elementsToRepplace.add(new SpannedText(reactionType.getActiveIcon(), SpanTextViewType.ICON));


        // element 3 - Who sent?
        replaceUserPlaceholderWithName(user, elementsToRepplace);

        // element 4 - date
        elementsToRepplace.add(new SpannedText(dateFormatManager.notificationArrivalTimeDateFormat(item.triggerDate), SpanTextViewType.Date));

        // Always the non-aggregated display string; only the subclass switches to the aggregated
        // one.
        String actionTitleString = privateNotificationType.getDisplayString(getContext());
        // A copy of the list is handed over, so the view does not share the local list.
        notificationAction.applySpans(actionTitleString, new ArrayList<>(elementsToRepplace));

        // A present readDate counts as read; both branches set a color, so a recycled row never
        // keeps the previous row's state.
        if(item.readDate != null) {
            notificationBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.notification_read_bg));

        } else {
            notificationBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.notification_unread_bg));
        }
    }

    /**
     * Adds a name piece and binds the online indicator only for a non-null user. Called twice per
     * bind, it appends the same name twice and binds the indicator again with the same arguments.
     */
    private void replaceUserPlaceholderWithName(User user, List<SpannedText> elementsToRepplace) {
        if (user != null) {
            onlineIndicator.bindUser(user, mUserManager.isMe(user), perCollaborator);
            elementsToRepplace.add(new SpannedText(user.getFullName(), SpanTextViewType.UserName));
        }
    }
}
