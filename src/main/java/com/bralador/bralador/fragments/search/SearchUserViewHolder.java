/*
 * Binds a search row for one user. The user comes from the store, and the row shows the name, a
 * subtitle with a bold part taken from the match's life challenge or journey step, an add-user
 * icon chosen by connection status, and an online indicator. Taps on the two click areas go to the
 * OnConnectionClicked callback with that stored user. The callback, managers and collaborator are
 * set once in the constructor and reused on every bind.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.fragments.connections.OnConnectionClicked;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep;
import com.bralador.bralador.managers.server.users.models.Match;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;
import com.bralador.bralador.ui.views.customspantextview.SpanTextViewType;
import com.bralador.bralador.ui.views.customspantextview.SpannedText;

import java.util.ArrayList;
import java.util.List;

public class SearchUserViewHolder extends BaseSearchViewHolder {


    //views
    public LinearLayout rootItem;
    public TextView tvTitle;
    public SpanTextView tvSubTitle;
    public ImageView ivAddUser;

    public LinearLayout profileClickArea;
    public RelativeLayout addFriendClickArea;

    public OnlineUserIndicatorView icon;


    private OnConnectionClicked onConnectionClicked;
    private final StoreManager mStoreManager;

    private UserManager mUserManager;

    /**
     * Kept only to pass to the online indicator in each bind.
     */
    private PerCollaborator perCollaborator;


    public SearchUserViewHolder(View itemView, OnConnectionClicked onConnectionClicked, AnalyticsManager analyticsManager,
                                StoreManager storeManager, UserManager userManager, PerCollaborator perCollaborator) {
        super(itemView, analyticsManager);


        mStoreManager = storeManager;
        mUserManager = userManager;

        this.onConnectionClicked = onConnectionClicked;
        addFriendClickArea = (RelativeLayout) itemView.findViewById(R.id.addFriendClickArea);
        profileClickArea = (LinearLayout) itemView.findViewById(R.id.profileClickArea);
        rootItem = (LinearLayout) itemView.findViewById(R.id.rootItem);
        ivAddUser = (ImageView) itemView.findViewById(R.id.ivAddUser);
        tvSubTitle = (SpanTextView) itemView.findViewById(R.id.tvSubTitle);
        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        icon = (OnlineUserIndicatorView) itemView.findViewById(R.id.userOnlineIndicator);
        this.perCollaborator=perCollaborator;
    }

    @Override
    public void bindView(Match match) {
        // The shown user comes from the store by id, not from match.user. If the store has none,
        // the title, subtitle and click listeners are cleared and binding stops.
        User user = mStoreManager.getUserById(match.user.getId());

        // Clearing first means a match with neither a life challenge nor a step does not keep an
        // earlier row's subtitle.
        tvSubTitle.setText("");

        if (null == user) {
            tvTitle.setText("");
            addFriendClickArea.setOnClickListener(null);
            profileClickArea.setOnClickListener(null);
            return;
        }

        tvTitle.setText(user.getFullName());

        // When both a life challenge and a step are present, setSpanText runs twice and the step's
        // text is applied last.
        if (match.lifeChallenge != null) {
            setSpanText(match.lifeChallenge.getTitle(), R.string.been_through_format);
        }

        if (match.step != null) {
            // The status string is compared to the enum constant's name, so only an exact match
            // selects the been-through wording; every other status uses the following wording.
            if (match.step.status.equals(JourneyStep.StepStatus.BEEN_THERE.name())) {
                setSpanText(match.step.title, R.string.been_through_format);
            } else {
                setSpanText(match.step.title, R.string.following_format);
            }
        }

        // A connection status not listed here leaves the add icon's visibility unchanged from the
        // previous bind.
        switch (user.getConnectionStatusEnum()) {
            case NOT_CONNECTED:
            case BLOCKED:
                ivAddUser.setVisibility(View.VISIBLE);
                break;
            case APPROVED:
            case PENDING_OWN:
            case PENDING_OTHER:
                ivAddUser.setVisibility(View.GONE);
                break;
        }

        boolean isMyself = mUserManager.isMe(user);

        // The current user never gets the add icon, whatever the connection status chose above.
        if (isMyself) {
            ivAddUser.setVisibility(View.GONE);
        }

        icon.bindUser(user, isMyself, perCollaborator);


        // Listeners are reattached on every bind and capture this bind's user, so a reused row
        // reports the user it now shows.
        addFriendClickArea.setOnClickListener(v -> onConnectionClicked.onConnectionClicked(user));
        profileClickArea.setOnClickListener(v -> onConnectionClicked.onProfileClicked(user));
    }

    /**
     * Formats the boldText string resource with textToSpan and bolds the first place textToSpan
     * occurs in the result. For example, if the formatted text were "Following Running", spanStart
     * is 10 and the bold span covers 10 to 17.
     */
    private void setSpanText(String textToSpan, int boldText) {
        String text = getString(boldText, textToSpan);
        List<SpannedText> spannedText = new ArrayList<>();
        int spanStart = text.indexOf(textToSpan);
        spannedText.add(new SpannedText(spanStart, spanStart + textToSpan.length(), textToSpan, SpanTextViewType.Bold));
        tvSubTitle.applySpans(text, new ArrayList<>(spannedText));
    }
}
