/*
 * Holds the views of one connection row and fills them from a User: the full name, an optional
 * mutual-steps subtitle, an online indicator and a connect/message button. The constructor looks
 * up every view once and gives the button the analytics manager. bindView is then called each time
 * the row shows a user, possibly a different one after recycling. It routes a button tap to
 * onConnectionClicked and a tap anywhere on the row to onProfileClicked, both with the bound user.
 */
package com.bralador.bralador.fragments.connections;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseViewHolder;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.users.models.SimilarityUser;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;
import com.bralador.bralador.ui.views.ConnectMessageButton;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;

public class ConnectionViewHolder extends BaseViewHolder {

    public OnlineUserIndicatorView icon;
    public TextView tvTitle;
    public TextView tvSubTitle;
    public ConnectMessageButton messageButton;
    public LinearLayout rootItem;

    private OnConnectionClicked onConnectionClicked;
    private UserManager userManager;
    private PerCollaborator perCollaborator;

    public ConnectionViewHolder(View itemView, OnConnectionClicked onConnectionClicked, AnalyticsManager analyticsManager, UserManager userManager, PerCollaborator perCollaborator) {
        super(itemView);
        this.userManager = userManager;
        this.onConnectionClicked = onConnectionClicked;

        icon = (OnlineUserIndicatorView) itemView.findViewById(R.id.userOnlineIndicator);
        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        tvSubTitle = (TextView) itemView.findViewById(R.id.tvSubTitle);
        messageButton = (ConnectMessageButton) itemView.findViewById(R.id.messageButton);
        // The analytics manager is handed to the button once per holder here, not again on each
        // bind.
        messageButton.setAnalyticsManager(analyticsManager);
        rootItem = (LinearLayout) itemView.findViewById(R.id.rootItem);
        this.perCollaborator = perCollaborator;
    }

    public void bindView(final User user) {
        tvTitle.setText(user.getFullName());

        // Approved connections and pending requests in either direction get MESSAGE, while blocked
        // or unconnected users get CONNECT. A status matching none of these cases keeps the state
        // a previous bind left on this recycled row. A null status would throw
        // NullPointerException, because Java cannot switch on a null enum.
        switch (user.getConnectionStatusEnum()){
            case APPROVED:
            case PENDING_OTHER:
            case PENDING_OWN:
                messageButton.setState(ConnectMessageButton.ButtonState.MESSAGE);
                break;
            case BLOCKED:
            case NOT_CONNECTED:
                messageButton.setState(ConnectMessageButton.ButtonState.CONNECT);
                break;
        }

        SimilarityUser similarityUser = user.similarityUser;
        // Both branches set visibility because rows are reused. With 3 matching steps the subtitle
        // shows the mutual_steps string filled with 3. A null similarityUser or 0 steps hides it
        // with GONE, so it takes no space.
        if(similarityUser != null && similarityUser.matchingSteps > 0){
            tvSubTitle.setText(getContext().getString(R.string.mutual_steps,similarityUser.matchingSteps));
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }

        boolean isMe = userManager.isMe(user);
        // For the current user the button is INVISIBLE rather than GONE, so it still keeps its
        // space in the row layout.
        messageButton.setVisibility(!isMe ? View.VISIBLE : View.INVISIBLE);
        // Both listeners are replaced on every bind so they capture the user bound now, not one
        // from an earlier use of this recycled row.
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConnectionClicked.onConnectionClicked(user);
            }
        });

        icon.bindUser(user, isMe, perCollaborator);
        rootItem.setOnClickListener(view -> onConnectionClicked.onProfileClicked(user));
    }

}
