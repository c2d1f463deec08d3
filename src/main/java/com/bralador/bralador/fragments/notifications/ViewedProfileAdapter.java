/*
 * Shows a list of users as rows in a RecyclerView, each built from the list_item_promoted_user
 * layout. onBindViewHolder pairs each User with the similarity info that UserManager finds for
 * that user's id. The adapter is also the click listener of every holder it creates, so a tap on a
 * row's add area sends a connect request through UserManager and logs an analytics event. update
 * swaps in a changed copy of a user already in the list and redraws only that row.
 */
package com.bralador.bralador.fragments.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseRecyclerViewAdapter;
import com.bralador.bralador.base.RecyclerViewItemClickListener;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.users.models.SimilarityUser;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;

import java.util.List;

public class ViewedProfileAdapter extends BaseRecyclerViewAdapter<ViewedProfileViewHolder> implements RecyclerViewItemClickListener {

    /**
     * Backing list indexed by adapter position, and mutated in place by update.
     */
    private List<User> users;
    /**
     * Passed whole to UserManager on each bind, which picks out the entry for the bound user's id.
     */
    private List<SimilarityUser> similarityUsers;
    private AnalyticsManager mAnalyticsManager;
    private final UserManager mUserManager;

    private PerCollaborator perCollaborator;

    public ViewedProfileAdapter(List<User> users,
                                List<SimilarityUser> similarityUsers,
                                AnalyticsManager analyticsManager,
                                UserManager userManager,
                                PerCollaborator perCollaborator) {
        this.users = users;
        this.similarityUsers = similarityUsers;
        mAnalyticsManager = analyticsManager;
        mUserManager = userManager;
        this.perCollaborator = perCollaborator;
    }

    @Override
    public ViewedProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_promoted_user, parent, false);
        // The adapter registers itself, so taps in any row reach onItemClick with that row's
        // position.
        final ViewedProfileViewHolder holder = new ViewedProfileViewHolder(view, mUserManager, perCollaborator);
        holder.setItemClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewedProfileViewHolder holder, int position) {
        User user = users.get(position);
        // The similarity lookup runs on every bind, not once per list, so its result always
        // matches the current similarityUsers.
        holder.bindView(user, mUserManager.getSimilarUserInfo(similarityUsers, user.getId()));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onItemClick(int adapterPosition) {
        // The position comes from getAdapterPosition at tap time, so it indexes the list as it is
        // now.
        User user = users.get(adapterPosition);
        mUserManager.connectWithUser(user.getId());
        mAnalyticsManager.analyticsEvent(AnalyticsEventType.ConnectUserTapped);
    }

    public void update(User user) {
        // The user must already be in the list as matched by indexOf; otherwise index is -1 and
        // set throws IndexOutOfBoundsException.
        int index = users.indexOf(user);
        users.set(index, user);
        notifyItemChanged(index);
    }

}
