/*
 * Feeds a RecyclerView with one ConnectionViewHolder per User, inflating
 * list_item_profile_connection for every row. It keeps the list it was given without copying it,
 * so getItemCount and binding read that list directly. Changes made to the list elsewhere still
 * need a notify call before the rows redraw. updateUser replaces one matching user and redraws
 * only that row. The click callback and managers go to each holder unchanged.
 */
package com.bralador.bralador.fragments.connections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseRecyclerViewAdapter;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.users.models.SimilarityUser;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;

import java.util.ArrayList;
import java.util.List;

public class ConnectionsAdapter extends BaseRecyclerViewAdapter<ConnectionViewHolder> {

    private List<User> users;
    private List<SimilarityUser> similarityUsers = new ArrayList<>();
    private OnConnectionClicked onConnectionClicked;
    private AnalyticsManager mAnalyticsManager;
    private final UserManager mUserManager;
    private PerCollaborator perCollaborator;


    public ConnectionsAdapter(List<User> users, OnConnectionClicked onConnectionClicked,
                              AnalyticsManager analyticsManager, UserManager userManager,
                              PerCollaborator perCollaborator) {
        this.users = users;
        this.onConnectionClicked = onConnectionClicked;
        this.mAnalyticsManager = analyticsManager;
        this.mUserManager = userManager;
        this.perCollaborator = perCollaborator;
    }

    @Override
    public ConnectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row gets the right layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_connection,
                parent,
                false);

        return new ConnectionViewHolder(view, onConnectionClicked, mAnalyticsManager, mUserManager, perCollaborator);
    }

    @Override
    public void onBindViewHolder(ConnectionViewHolder holder, int position) {
        holder.bindView(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void updateUser(User userToUpdate) {
        // indexOf finds the entry through User.equals, so the match depends on how User defines
        // equality. A user not in the list gives -1 and is ignored. A found entry is replaced by
        // the passed object before only that row is redrawn.
        int userIndex = users.indexOf(userToUpdate);
        if (userIndex != -1) {
            users.set(userIndex, userToUpdate);
            notifyItemChanged(userIndex);
        }
    }
}
