/*
 * Fills a search-result row for a user match. The title is the display name, the subtitle shows
 * the life challenge or journey step in bold, and an add-user icon depends on connection status
 * and on whether the user is the current one. The User is read back from userRepository by the
 * match's user id instead of being taken from the match as is. Two click areas get new
 * UserClickListener instances tied to that user, told apart by action codes 0 and 1.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.EventSink;
import app.chat2.ChatManager;
import parcel.PerCollaborator;
import spans.LinkType;
import spans.SpanEntry;
import app.startup.CurrentUserChecker;
import useractions.UserActionListener;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep;
import com.bralador.bralador.managers.server.users.models.Match;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;

import java.util.ArrayList;

public final class MatchUserViewHolder extends MatchViewHolder {

    public final ChatManager userRepository;
    public final CurrentUserChecker blockChecker;
    public final UserActionListener chatMessageSender;

    public final RelativeLayout addFriendArea;
    public final LinearLayout profileArea;

    public final ImageView addUserIcon;

    public final SpanTextView subtitle;
    public final TextView title;

    public final OnlineUserIndicatorView onlineIndicator;

    public final PerCollaborator avatarLoader;

    /**
     * The view must contain every ID looked up here. The event sink goes to the base class, and
     * the remaining collaborators are kept for bind.
     */
    public MatchUserViewHolder (View view, UserActionListener sender, EventSink chatBus, ChatManager userRepository, CurrentUserChecker blockChecker, PerCollaborator avatarLoader) {
        super(view, chatBus);

        this.userRepository = userRepository;
        this.blockChecker = blockChecker;

        this.chatMessageSender = sender;

        this.addFriendArea = view.findViewById(R.id.addFriendClickArea);
        this.profileArea = view.findViewById(R.id.profileClickArea);

        LinearLayout itemLayout = view.findViewById(R.id.rootItem);

        this.addUserIcon =  view.findViewById(R.id.ivAddUser);

        this.subtitle = view.findViewById(R.id.tvSubTitle);
        this.title = view.findViewById(R.id.tvTitle);

        this.onlineIndicator = view.findViewById(R.id.userOnlineIndicator);

        this.avatarLoader = avatarLoader;
    }

    @Override
    public final void bind (Match match) {

        String userId = match.user.getId();

        User user = userRepository.getUser(userId);

        // When the id is not found, bind returns before touching any view or listener, so the row
        // keeps whatever an earlier bind set.
        if (user == null) {
            return;
        }

        this.title.setText(user.getDisplayName());

        // If a match has both a life challenge and a step, showFormattedText runs twice and the
        // step's call comes last.
        if (match.lifeChallenge != null) {
            showFormattedText(R.string.been_through_format, match.lifeChallenge.getName());
        }

        if (match.step != null) {

            // The status string must equal the BEEN_THERE constant's name exactly, case included.
            // Any other status takes the following format.
            boolean hasBeenThrough = match.step.status.equals(JourneyStep.StepStatus.BEEN_THERE.name());

            if (hasBeenThrough) {
                showFormattedText(R.string.been_through_format, match.step.title);

            } else {
                showFormattedText(R.string.following_format, match.step.title);
            }
        }

        // The add-user icon is shown only for the first two connection states
        switch (user.getConnectionStatusEnum().ordinal()) {

            // The cases are keyed by ordinal, so the result follows the order in which the enum
            // declares its constants. An ordinal above 4 falls to default and leaves the icon's
            // visibility as it was.
            case 4:
            case 3:
            case 2:
                this.addUserIcon.setVisibility(View.GONE);
                break;

            case 1:
            case 0:
                this.addUserIcon.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        boolean isSelf = this.blockChecker.isSameUser(user);

        // This check runs after the switch, so it overrides a VISIBLE set there for ordinals 0 and
        // 1.
        if (isSelf) {
            this.addUserIcon.setVisibility(View.GONE);
        }

        this.onlineIndicator.bindUser(user, isSelf, this.avatarLoader);

        // New listeners are built on every bind, so a recycled row's click areas always act on the
        // user shown now.
        UserClickListener addFriendClick = new UserClickListener(this, user, 0);
        this.addFriendArea.setOnClickListener(addFriendClick);

        UserClickListener profileClick = new UserClickListener(this, user, 1);
        this.profileArea.setOnClickListener(profileClick);
    }

    /**
     * str must be non-null because its length is read.
     */
    public final void showFormattedText (int format, String str) {

        String displayText = getString(format, str);
        ArrayList spans = new ArrayList();

        // indexOf finds the first occurrence of str. For example, if the format yields "Been
        // through Loss" for "Loss", the start is 13 and the end 17, and only "Loss" is bolded.
        int startIndex = displayText.indexOf(str);
        int endIndex = startIndex + str.length();

        SpanEntry entry = new SpanEntry(startIndex, endIndex, str, LinkType.Bold);
        spans.add(entry);

        this.subtitle.applySpans(displayText, spans);
    }
}
