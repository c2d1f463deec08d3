/*
 * Fills one row of the viewed-profile list: the user's name, an add-user icon, a mutual-steps
 * subtitle and an online indicator. bindView sets all of these from a User and its optional
 * SimilarityUser. Because holders are recycled, bindView sets visibility explicitly on each
 * branch. Taps are split by area: the add area reports the row position to the listener given in
 * setItemClickListener, while a tap on the row itself sends an OnConnectionClicked event with the
 * bound user.
 */
package com.bralador.bralador.fragments.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseViewHolder;
import com.bralador.bralador.base.RecyclerViewItemClickListener;
import com.bralador.bralador.fragments.connections.OnConnectionClicked;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.users.models.SimilarityUser;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;

public class ViewedProfileViewHolder extends BaseViewHolder {

    public OnlineUserIndicatorView icon;
    public TextView tvTitle;
    public SpanTextView tvSubtitle;
    public ImageView ivAddUser;
    public LinearLayout rootItem;
    public RelativeLayout addUserClickArea;
    private UserManager mUserManager;

    private PerCollaborator perCollaborator;

    public ViewedProfileViewHolder(View itemView,
                                   UserManager userManager,
                                   PerCollaborator perCollaborator) {
        // The views are looked up once here and reused for every later bind of this holder.
        super(itemView);

        mUserManager = userManager;
        icon = (OnlineUserIndicatorView) itemView.findViewById(R.id.userOnlineIndicator);
        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        tvSubtitle = (SpanTextView) itemView.findViewById(R.id.tvSubtitle);
        ivAddUser = (ImageView) itemView.findViewById(R.id.ivAddUser);
        rootItem = (LinearLayout) itemView.findViewById(R.id.rootItem);
        addUserClickArea = (RelativeLayout) itemView.findViewById(R.id.addUserClickArea);

        this.perCollaborator = perCollaborator;
    }

    @Override
    public void setItemClickListener(final RecyclerViewItemClickListener recyclerViewItemClickListener) {
        // Only the add-user area reports clicks, and it passes the position at click time rather
        // than at bind time.
        addUserClickArea.setOnClickListener(view -> recyclerViewItemClickListener.onItemClick(getAdapterPosition()));
    }

    public void bindView(final User user, SimilarityUser similarityUser) {
        tvTitle.setText(user.getFullName());

        // The icon is hidden once a connection exists or is pending, and shown for blocked or
        // unconnected users. A status outside these cases leaves whatever visibility the recycled
        // row last had.
        switch (user.getConnectionStatusEnum()) {
            case APPROVED:
            case PENDING_OTHER:
            case PENDING_OWN:
                ivAddUser.setVisibility(View.GONE);
                break;
            case BLOCKED:
            case NOT_CONNECTED:
                ivAddUser.setVisibility(View.VISIBLE);
                break;
        }

        // The subtitle appears only for a positive count. For example, matchingSteps 3 shows
        // mutual_steps formatted with 3, while a count of 0 or a null similarityUser hides it.
        if (similarityUser != null && similarityUser.matchingSteps > 0) {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(getContext().getString(R.string.mutual_steps, similarityUser.matchingSteps));
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }

        // This check runs after the switch so that it wins: your own row never shows the add icon,
        // whatever its connection status.
        boolean me = mUserManager.isMe(user);
        if (me) ivAddUser.setVisibility(View.GONE);
        icon.bindUser(user, me, perCollaborator);

        // The listener is replaced on each bind, so it always captures the user bound last.
        rootItem.setOnClickListener(view -> sendEvent(OnConnectionClicked.class,
                onConnectionClicked -> onConnectionClicked.onProfileClicked(user)));
    }

}
