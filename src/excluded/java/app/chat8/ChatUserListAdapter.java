/*
 * Backs a RecyclerView list of users, one row per entry in users, each showing the display name
 * and an online indicator. onCreateViewHolder builds each row holder, gives it the shared
 * CurrentUserChecker and registers the adapter as its PositionCallback. onBindViewHolder then
 * fills the row for a position. When a holder reports a position, onPositionChanged looks up that
 * user and passes a NotificationAction with code 2, addressed to MentionTracker, to sendEvent.
 */
package app.chat8;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.startup.CurrentUserChecker;
import app.text2.MentionTracker;
import app.theme2.BaseRecyclerAdapter;
import app.theme2.PositionCallback;
import app.ui.holders.OnlineUserViewHolder;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;

import e8.StringFormatter;

import notifications.NotificationAction;

import parcel.PerCollaborator;

import java.util.ArrayList;

public final class ChatUserListAdapter extends BaseRecyclerAdapter implements PositionCallback {
    public final CurrentUserChecker userIndicatorCallbacks;
    /**
     * Starts empty and is read by index. Each element is cast to User when it is bound or
     * reported, so anything else stored here fails with a ClassCastException.
     */
    public final ArrayList users;
    public final PerCollaborator userAvatarBinder;

    public ChatUserListAdapter(CurrentUserChecker currentUserChecker, PerCollaborator perCollaborator) {
        this.userIndicatorCallbacks = currentUserChecker;
        this.users = new ArrayList<>();
        this.userAvatarBinder = perCollaborator;
    }

    @Override
    public void onPositionChanged(int position) {
        // A position of -1 or lower is ignored. Any other position must be a valid index into
        // users.
        if (position > -1) {
            Class<MentionTracker> targetClass = MentionTracker.class;
            User user = (User) this.users.get(position);
            this.sendEvent(targetClass, new NotificationAction(user, 2));
        }
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OnlineUserViewHolder onlineUserViewHolder = (OnlineUserViewHolder)holder;
        User user = (User)this.users.get(position);
        onlineUserViewHolder.nameView.setText(user.getDisplayName());
        // The indicator receives the user, whether the holder's presence model treats it as the
        // same user, and the avatar binder.
        onlineUserViewHolder.onlineIndicator.bindUser(user, onlineUserViewHolder.presenceModel.isSameUser(user), this.userAvatarBinder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = StringFormatter.inflate(parent, R.layout.list_item_tags, parent, false);
        OnlineUserViewHolder onlineUserViewHolder = new OnlineUserViewHolder(itemView);
        // Must be set here because onBindViewHolder reads presenceModel on every bind.
        onlineUserViewHolder.presenceModel = this.userIndicatorCallbacks;
        onlineUserViewHolder.onlineIndicator = (OnlineUserIndicatorView) itemView.findViewById(R.id.userOnlineIndicator);
        onlineUserViewHolder.nameView = (TextView) itemView.findViewById(R.id.name);
        onlineUserViewHolder.setCallback(this);
        return onlineUserViewHolder;
    }
}
