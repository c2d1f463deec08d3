/*
 * Renders a notification credited to several users. It binds online indicators for the first two
 * users and joins their names. It then builds a list of typed text pieces (names, an optional
 * root-thread author, an "others" count, an optional reaction icon and the arrival time) that
 * notificationAction fills into the type's template. The template is the aggregated or the plain
 * display string, depending on isAggregated. Read state is shown by activating the background
 * view, where the parent class sets a color. Views and click wiring come from the parent; only
 * binding is overridden.
 */
package com.bralador.bralador.fragments.notifications;

import android.view.View;

import com.bralador.bralador.R;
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
import com.bralador.bralador.ui.views.customspantextview.SpanTextViewType;
import com.bralador.bralador.ui.views.customspantextview.SpannedText;

import java.util.ArrayList;
import java.util.List;

public class AggregatedNotificationViewHolder extends NotificationViewHolder {

    private final UserManager userManager;
    private final StoreManager mStoreManager;
    private final PerCollaborator perCollaborator;
    /**
     * Indicator for the second aggregated user, alongside the parent's indicator for the first.
     */
    protected OnlineUserIndicatorView onlineIndicator2;

    public AggregatedNotificationViewHolder(View itemView, StoreManager storeManager, UserManager userManager, DateManager iDateformatManager, PerCollaborator perCollaborator) {
        super(itemView, storeManager, userManager, iDateformatManager, perCollaborator);
        mStoreManager = storeManager;
        dateFormatManager = iDateformatManager;
        this.userManager = userManager;
        onlineIndicator2 = itemView.findViewById(R.id.userOnlineIndicator2);
        this.perCollaborator = perCollaborator;
    }

    @Override
    public void setItemClickListener(final RecyclerViewItemClickListener recyclerViewItemClickListener) {
        super.setItemClickListener(recyclerViewItemClickListener);
        notificationAction.setOnClickListener(view ->
                recyclerViewItemClickListener.onItemClick(getAdapterPosition()));
    }

    @Override
    public void bindView(PrivateNotification notificationBase) {
        PrivateNotificationType privateNotificationType = PrivateNotificationType.from(notificationBase.type);

        List<SpannedText> elementsToRepplace = new ArrayList<>();
        User user = notificationBase.aggregatedUsers.get(0);
        User secondUser = notificationBase.aggregatedUsers.get(1);

        // Returns before touching any view, so a recycled row keeps showing what it was last bound
        // to.
        if(user == null || secondUser == null) {
            return;
        }

        // element 0 - username 0
        onlineIndicator.bindUser(user, userManager.isMe(user), perCollaborator);
        onlineIndicator2.bindUser(secondUser, userManager.isMe(secondUser), perCollaborator);
        // Both names go into one UserName piece: users named X and Y give "X, Y".
        elementsToRepplace.add(new SpannedText(user.getFullName() + ", " + secondUser.getFullName(), SpanTextViewType.UserName));

        // element 1 - author
        String authorId = privateNotificationType.getRootThreadAuthorId(notificationBase);
        // The author piece is added only when the type yields an id and the store knows that user,
        // so the list can lack it.
        if (authorId != null) {
            User author = mStoreManager.getUserById(authorId);
            if (author != null) {
                elementsToRepplace.add(new SpannedText(author.getFullName(), SpanTextViewType.AUTHOR));
            }
        }
        String username2OthersString;
        if (notificationBase.isAggregated()) {
            username2OthersString = privateNotificationType.getAggregatedDisplayString(getContext());
            // element 2 - multiple
            String others = getString(R.string.x_other_format, notificationBase.aggregatedUsers.size() - 2);
            elementsToRepplace.add(new SpannedText(others, SpanTextViewType.X_OTHER));
        } else {
            username2OthersString = privateNotificationType.getDisplayString(getContext());
        }

        // element 3 - icon
        ReactionType reactionType = ReactionType.from(notificationBase.payload.reactionType);
        // A NONE reaction adds no icon piece.
        if (reactionType != ReactionType.NONE)
            elementsToRepplace.add(new SpannedText(reactionType.getActiveIcon(), SpanTextViewType.ICON));

        // element 4 - date
        String date = dateFormatManager.notificationArrivalTimeDateFormat(notificationBase.triggerDate);
        elementsToRepplace.add(new SpannedText(date, SpanTextViewType.Date));

        // A copy of the list is handed over, so the view does not share the local list.
        notificationAction.applySpans(username2OthersString, new ArrayList<>(elementsToRepplace));

        // A present readDate means read; the activated state carries the read look instead of an
        // explicit color.
        notificationBackground.setActivated(notificationBase.readDate != null);
    }
}
