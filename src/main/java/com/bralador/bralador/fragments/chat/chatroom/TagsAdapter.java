/*
 * Lists users that can be tagged in a chat. The adapter keeps its own list, which setUsers
 * refills. It also acts as the click listener for every row: a click turns the position into a
 * User and broadcasts it to UserTagItemSelectedListener receivers. The PerCollaborator given at
 * construction is passed along to every bind.
 */
package com.bralador.bralador.fragments.chat.chatroom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseRecyclerViewAdapter;
import com.bralador.bralador.base.RecyclerViewItemClickListener;
import com.bralador.bralador.events.UserTagItemSelectedListener;
import com.bralador.bralador.fragments.chat.viewholders.TagsViewHolder;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;

import java.util.ArrayList;
import java.util.List;

public class TagsAdapter extends BaseRecyclerViewAdapter<TagsViewHolder> implements RecyclerViewItemClickListener {

    private List<User> users;

    private final UserManager mUserManager;

    private PerCollaborator perCollaborator;

    /**
     * Clearing and then adding all copies the contents, so later changes to the caller's list do
     * not reach the adapter. A null argument makes addAll throw.
     */
    public void setUsers(List<User> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    public TagsAdapter(UserManager userManager, PerCollaborator perCollaborator) {
        this.mUserManager = userManager;
        // The list starts empty, so getItemCount returns 0 until setUsers runs.
        this.users = new ArrayList<User>();
        this.perCollaborator = perCollaborator;
    }

    @Override
    public TagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_tags, parent, false);

        TagsViewHolder vh = new TagsViewHolder(v, mUserManager);
        // The adapter registers itself, so every row click ends up in onItemClick below.
        vh.setItemClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(TagsViewHolder viewHolder, int i) {
        User user = users.get(i);
        viewHolder.bindView(user, perCollaborator);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onItemClick(int position) {
        // Negative positions such as -1 are ignored, so no event is sent for them.
        if (position > -1) {
            User user = users.get(position);
            // sendEvent comes from the base adapter. The lambda captures the user that was looked
            // up at click time.
            sendEvent(UserTagItemSelectedListener.class, listener -> listener.onTagsItemSelected(user));
        }
    }
}
