/*
 * Backs a RecyclerView list of users in one of three modes fixed by the constructor. Mode 0 shows
 * connection rows from a user list, mode 1 shows promoted users with mutual-step counts looked up
 * in a second list, and mode 2 shows a reaction header followed by reacting users. Each
 * constructor stores differently typed objects in the same Object fields, so every method switches
 * on viewMode before casting items, extraData and reactionItems. onCreateViewHolder builds and
 * wires the holder for the mode, onBindViewHolder fills it for a position, and onPositionChanged
 * handles taps reported for a position.
 */
package app.ui.userlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics2.AnalyticsEvent;
import analytics.AnalyticsManager;
import analytics.EventSink;
import app.callbacks.ResponseHandler;
import app.common.CountFormatter;
import app.errors.ErrorReporter;
import app.handlers.MultiCallbackHandler;
import app.layout.StringFormatter;
import notifications.ExpandedNotificationViewHolder;
import app.reactions.ReactionBaseViewHolder;
import app.reactions.ReactionCountsViewHolder;
import app.reactions.ReactionItemType;
import app.reactions.ReactionListener;
import app.reactions.ReactionUserViewHolder;
import app.startup.CurrentUserChecker;
import app.theme2.BaseRecyclerAdapter;
import app.theme2.PositionCallback;
import com.google.android.material.datepicker.e_2;
import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;
import com.bralador.bralador.fragments.search.SearchUserListener;
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;
import com.bralador.bralador.managers.server.chat.models.ReactionUser;
import com.bralador.bralador.managers.server.users.models.SimilarityUser;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.views.ConnectMessageButton;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;
import parcel.PerCollaborator;

import java.util.ArrayList;
import java.util.List;

public final class UserListAdapter extends BaseRecyclerAdapter implements PositionCallback {
    /**
     * Modes 0 and 1 hold the List of users here; mode 2 holds the ReactionCountByType bound to
     * every reaction holder.
     */
    public final Object items;
    /**
     * Mode 0 holds the search listener, mode 1 the SimilarityUser list searched by user id, and
     * mode 2 the CountFormatter given to the header holder.
     */
    public final Object extraData;
    public final CurrentUserChecker connectionChecker;
    public final PerCollaborator presenceStore;
    /**
     * Mode 2 holds the list of reaction users, created empty; modes 0 and 1 hold the event sink
     * instead.
     */
    public final Object reactionItems;
    /**
     * Set once per constructor to 0, 1 or 2, and read by every method to choose casts, layouts and
     * holders.
     */
    public final int viewMode;


    public UserListAdapter(ReactionCountByType reactionCounts, CountFormatter countFormatter,
                           CurrentUserChecker connectionChecker, PerCollaborator presenceStore) {
        // Reaction mode; the list starts empty, so getItemCount returns 0 until entries are added
        // to reactionItems.
        this.viewMode = 2;
        reactionItems = new ArrayList<>();

        // These getClass calls throw NullPointerException at once on a null argument;
        // presenceStore is not checked.
        reactionCounts.getClass();
        countFormatter.getClass();
        connectionChecker.getClass();

        items = reactionCounts;
        extraData = countFormatter;
        this.connectionChecker = connectionChecker;
        this.presenceStore = presenceStore;
    }

    /**
     * Connection-list mode; no argument is null-checked here.
     */
    public UserListAdapter(ArrayList items, SearchUserListener listener, EventSink eventSink,
                           CurrentUserChecker connectionChecker, PerCollaborator presenceStore) {
        this.viewMode = 0;
        new ArrayList<>();

        this.items = items;
        this.extraData = listener;
        this.reactionItems = eventSink;
        this.connectionChecker = connectionChecker;
        this.presenceStore = presenceStore;
    }

    /**
     * Promoted-user mode; extraData may be null, in which case no mutual-step subtitle is ever
     * shown.
     */
    public UserListAdapter(List<User> items, List<SimilarityUser> extraData, EventSink eventSink,
                           CurrentUserChecker connectionChecker, PerCollaborator presenceStore) {
        this.viewMode = 1;
        this.items = items;
        this.extraData = extraData;
        this.reactionItems = eventSink;
        this.connectionChecker = connectionChecker;
        this.presenceStore = presenceStore;
    }

    /**
     * In mode 1 a tap sends a connect request for the user at that position, with the reply
     * handled by a ResponseHandler over the checker, and logs ConnectUserTapped. Other modes hand
     * the ReactionUser at that position to notifyListeners for ReactionListener.
     */
    @Override
    public void onPositionChanged(final int position) {
        switch(viewMode) {
            case 1:
                User user = ((List<User>) this.items).get(position);
                connectionChecker.session.connectUser(user.getId()).enqueue(new ResponseHandler(connectionChecker, 3));
                ((AnalyticsManager) this.reactionItems).logEventType(AnalyticsEvent.ConnectUserTapped);
                break;
            default:
                Object o = ((List<?>) this.reactionItems).get(position);
                o.getClass();
                notifyListeners(ReactionListener.class, new MultiCallbackHandler((ReactionUser) o, 22));
        }
    }

    /**
     * Modes 0 and 1 count the user list; mode 2 counts reactionItems, and the header shares that
     * range by taking position 0.
     */
    @Override
    public final int getItemCount() {
        switch(viewMode) {
            case 0:
                return ((List<User>) this.items).size();
            case 1:
                return ((List<User>) this.items).size();
            default:
                return ((List<?>) this.reactionItems).size();
        }
    }


    /**
     * In mode 2 position 0 is the header and every later position a user row, e.g. three entries
     * give Header, User, User. The ordinal is mapped back to ReactionItemType in
     * onCreateViewHolder. Other modes use the base class's single type.
     */
    @Override
    public int getItemViewType(final int position) {
        switch(viewMode) {
            case 2:
                if (position == 0) {
                    return ReactionItemType.Header.ordinal();
                }
                return ReactionItemType.User.ordinal();
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Object items = this.items;
        // 4 is View.INVISIBLE; the literals 0 and 8 below are View.VISIBLE and View.GONE.
        int invisible = 4;
        switch(viewMode) {
            case 0:
                final UserViewHolder userHolder = (UserViewHolder) holder;
                final User user = ((List<User>) items).get(position);
                SimilarityUser similarityUser = user.similarityUser;
                final TextView subtitle = userHolder.subtitleView;
                final ConnectMessageButton connectButton = userHolder.connectButton;

                userHolder.titleView.setText(user.getDisplayName());

                // Approved and either pending state show the message button, while blocked or
                // unconnected show connect. A status matching none of these cases leaves the
                // button as last set on this recycled holder.
                switch(user.getConnectionStatusEnum()) {
                    case APPROVED:
                    case PENDING_OWN:
                    case PENDING_OTHER:
                        connectButton.setState(ConnectMessageButton.ButtonState.MESSAGE);
                        break;
                    case BLOCKED:
                    case NOT_CONNECTED:
                        connectButton.setState(ConnectMessageButton.ButtonState.CONNECT);

                }

                // The subtitle appears only for a positive matchingSteps, e.g. 3 fills
                // mutual_steps with 3; a null similarity or 0 hides it with GONE so the row
                // collapses.
                if (similarityUser != null && similarityUser.matchingSteps > 0) {
                    subtitle.setText(userHolder.itemView.getContext()
                            .getString(R.string.mutual_steps, similarityUser.matchingSteps));
                    subtitle.setVisibility(0);
                } else {
                    subtitle.setVisibility(8);
                }

                // The current user's own row keeps the button's space but hides it, INVISIBLE
                // rather than GONE.
                boolean isSameUser = userHolder.connectionChecker.isSameUser(user);
                connectButton.setVisibility(!isSameUser ? 0 : invisible);
                // Listeners are replaced on every bind, so a recycled row acts on the user it now
                // shows.
                connectButton.setOnClickListener(new e_2(2, userHolder, user));
                userHolder.onlineIndicator.bindUser(user, isSameUser, userHolder.presenceStore);
                userHolder.rootItem.setOnClickListener(new NavigationMenuClickListener(13, userHolder, user));

                break;
            case 1:

                ExpandedNotificationViewHolder promotedHolder = (ExpandedNotificationViewHolder) holder;
                User promotedUser = ((List<User>) items).get(position);
                List<SimilarityUser> similarityUsers = (List<SimilarityUser>) this.extraData;
                String userId = promotedUser.getId();
                // Throws at once if no checker was supplied.
                connectionChecker.getClass();

                // Linear search for the SimilarityUser whose userId equals this user's id. Each
                // miss resets the candidate to null, so an unsuccessful search ends with null;
                // e.g. ids [a, b] with userId b stops on the second entry.
                SimilarityUser similarityUser1 = null;
                if (similarityUsers != null && userId != null) {
                    for (int index = 0; index < similarityUsers.size(); ++index) {
                        similarityUser1 = similarityUsers.get(index);
                        if (similarityUser1.userId.equals(userId)) {
                            break;
                        }

                        similarityUser1 = null;
                    }
                }

                SpanTextView spanText = promotedHolder.spanText;
                ImageView avatar = promotedHolder.avatar;
                promotedHolder.text.setText(promotedUser.getDisplayName());

                // Connected or pending users hide the add-user icon; unconnected or blocked users
                // show it. Other statuses keep the recycled visibility.
                switch(promotedUser.getConnectionStatusEnum()) {
                    case APPROVED:
                    case PENDING_OWN:
                    case PENDING_OTHER:
                        avatar.setVisibility(8);
                        break;
                    case NOT_CONNECTED:
                    case BLOCKED:
                        avatar.setVisibility(0);
                }

                if (similarityUser1 != null && similarityUser1.matchingSteps > 0) {
                    spanText.setText(promotedHolder.itemView.getContext()
                            .getString(R.string.mutual_steps, similarityUser1.matchingSteps));
                    spanText.setVisibility(0);
                } else {
                    spanText.setVisibility(8);
                }

                // The user's own row always hides the add icon, overriding the status switch
                // above.
                boolean isSameUser1 = promotedHolder.blockChecker.isSameUser(promotedUser);
                if (isSameUser1) {
                    avatar.setVisibility(8);
                }

                promotedHolder.indicator.bindUser(promotedUser, isSameUser1, promotedHolder.imageLoader);
                promotedHolder.background.setOnClickListener(new NavigationMenuClickListener(21, promotedHolder, promotedUser));
                break;
            default:
                // Mode 2: each holder, header included, receives both the ReactionUser at its
                // position and the shared ReactionCountByType.
                ReactionBaseViewHolder reactionHolder = (ReactionBaseViewHolder) holder;
                reactionHolder.getClass();
                Object reactionItem = ((List<?>) this.reactionItems).get(position);
                reactionItem.getClass();
                reactionHolder.bindUser((ReactionUser) reactionItem);
                reactionHolder.bindCounts((ReactionCountByType) items);
        }
    }

    /**
     * Picks the layout by mode: the profile connection row for 0, the promoted-user row for 1, and
     * for 2 the layout of the ReactionItemType named by viewType. Holders receive the checker and
     * presence store here because onBindViewHolder reads them from the holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object extraData = this.extraData;
        PerCollaborator imageLoader = this.presenceStore;
        CurrentUserChecker blockChecker = this.connectionChecker;
        switch(viewMode) {
            case 0:
                View view = StringFormatter.inflate(parent, R.layout.list_item_profile_connection, parent, false);
                UserActionListener userActionListener = (UserActionListener) extraData;
                EventSink eventSink = (EventSink) this.reactionItems;
                UserViewHolder userHolder = new UserViewHolder(view);
                userHolder.connectionChecker = blockChecker;
                userHolder.listener = userActionListener;
                userHolder.onlineIndicator = (OnlineUserIndicatorView) view.findViewById(R.id.userOnlineIndicator);
                userHolder.titleView = (TextView) view.findViewById(R.id.tvTitle);
                userHolder.subtitleView = (TextView) view.findViewById(R.id.tvSubTitle);
                userHolder.connectButton = (ConnectMessageButton) view.findViewById(R.id.messageButton);
                // In mode 0 reactionItems holds the event sink, which the connect button receives.
                userHolder.connectButton.setAnalyticsManager(eventSink);
                userHolder.rootItem = (LinearLayout) view.findViewById(R.id.rootItem);
                userHolder.presenceStore = imageLoader;
                return userHolder;
            case 1:
                View view2 = StringFormatter.inflate(parent, R.layout.list_item_promoted_user, parent, false);
                ExpandedNotificationViewHolder promotedHolder = new ExpandedNotificationViewHolder(view2);
                promotedHolder.blockChecker = blockChecker;
                promotedHolder.indicator = (OnlineUserIndicatorView) view2.findViewById(R.id.userOnlineIndicator);
                promotedHolder.text = (TextView) view2.findViewById(R.id.tvTitle);
                promotedHolder.spanText = (SpanTextView) view2.findViewById(R.id.tvSubtitle);
                promotedHolder.avatar = (ImageView) view2.findViewById(R.id.ivAddUser);
                promotedHolder.background = (LinearLayout) view2.findViewById(R.id.rootItem);
                promotedHolder.container = (RelativeLayout) view2.findViewById(R.id.addUserClickArea);
                promotedHolder.imageLoader = imageLoader;
                // Passes this adapter, which implements PositionCallback, to the holder.
                promotedHolder.setAdapter(this);
                return promotedHolder;
            default:
                parent.getClass();
                // Maps the ordinal from getItemViewType back to its constant, so Header.ordinal()
                // yields Header and selects the header layout.
                ReactionItemType reactionItemType = ReactionItemType.values()[viewType];
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                int layoutRes = reactionItemType.getLayout();
                View reactionView = layoutInflater.inflate(layoutRes, parent, false);
                reactionView.getClass();
                ReactionBaseViewHolder reactionHolder;
                switch(reactionItemType) {
                    case Header:
                        reactionHolder = new ReactionCountsViewHolder(reactionView, (CountFormatter) extraData);
                        break;
                    case User:
                        reactionHolder = new ReactionUserViewHolder(reactionView, blockChecker, imageLoader);
                        break;
                    // A type other than Header or User is reported and no holder is returned.
                    default:
                        ErrorReporter.report();
                        return null;
                }

                reactionHolder.setAdapter(this);
                return reactionHolder;
        }
    }
}
