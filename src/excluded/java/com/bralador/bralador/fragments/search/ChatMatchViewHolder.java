/*
 * Binds a search result that points at a chat room into a row: title, a subtitle chosen by
 * priority, a relative last-activity time, an icon and a click listener. Personal chats with a
 * known user swap the group image and title for that user's thumbnail and display name and hide
 * the time. Views are looked up once in the constructor and bind may run again on a recycled row,
 * so every path sets each view again.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ImageManager;
import app.parcelable.ChatType;
import app.theme2.PositionCallback;
import analytics.EventSink;
import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo;
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep;
import com.bralador.bralador.managers.server.users.models.Match;
import com.bralador.bralador.managers.server.users.models.User;
import events.Listener;
import util.date.DateFormatStyle;
import util.date.DateFormatter;

public final class ChatMatchViewHolder extends MatchViewHolder
{
    public final TextView titleView;
    public final ImageView groupIcon;
    public final ImageManager imageLoader;
    public final DateFormatter formatter;
    public final Listener listener;
    public final TextView lastMessageTime;
    public final LinearLayout rootLayout;
    public final TextView subtitleView;

    public ChatMatchViewHolder(View view, EventSink eventsink, ImageManager imagemanager, DateFormatter dateformatter, SearchActionHandler searchactionhandler)
    {
        super(view, eventsink);
        imageLoader = imagemanager;
        formatter = dateformatter;
        listener = searchactionhandler;
        lastMessageTime = (TextView)view.findViewById(R.id.lastMessageCreatedAt);
        rootLayout = (LinearLayout)view.findViewById(R.id.rootItem);
        subtitleView = (TextView)view.findViewById(R.id.tvSubTitle);
        titleView = (TextView)view.findViewById(R.id.tvTitle);
        groupIcon = (ImageView)view.findViewById(R.id.ivGroup);
    }

    @Override
    public final void setCallback(PositionCallback positioncallback)
    {
        throw new NullPointerException();
    }

    @Override
    public final void bind(Match match)
    {
        // match.chat and its participationInfo are read without null checks, so both must be
        // present for every bound match.
        ChatRoom chat = match.chat;
        if(chat.title != null)
        {
            titleView.setText(chat.title);
        } else
        {
            // With no chat title the user's display name is used, so match.user must then be
            // non-null.
            titleView.setText(match.user.getDisplayName());
        }
        // Subtitle priority: life challenge, then journey step, then last message text. If none
        // applies, the subtitle is cleared so a recycled row shows no stale text.
        ParticipationInfo participationinfo = chat.participationInfo;
        LifeChallengeItem lifeChallenge = match.lifeChallenge;
        if(lifeChallenge != null)
        {
            subtitleView.setText(formatString(R.string.related_to_format, lifeChallenge.getTitle()));
        } else
        {
            JourneyStep step = match.step;
            if(step != null)
            {
                subtitleView.setText(formatString(R.string.related_to_format, step.title));
            } else
            {
                ChatMessage lastMessage = participationinfo.lastMessage;
                if(lastMessage != null)
                {
                    subtitleView.setText(lastMessage == null ? null : lastMessage.message);
                } else
                {
                    subtitleView.setText(null);
                }
            }
        }
        // Visibility is reset to VISIBLE on each bind because a recycled row may have been hidden
        // by the personal-chat branch below.
        lastMessageTime.setVisibility(0);
        // A null last-activity date shows an empty string rather than leaving the old time on the
        // row.
        String lastActivityDate = participationinfo.getLastActivityDate();
        String formattedDate;
        if(lastActivityDate != null)
        {
            formattedDate = DateFormatter.formatRelativeTime(DateFormatStyle.CONVERSATION, lastActivityDate);
        } else
        {
            formattedDate = "";
        }
        lastMessageTime.setText(formattedDate);
        // The group image is always loaded first; for a personal chat the same view is loaded
        // again with the user's thumbnail, so the later load replaces it.
        imageLoader.loadWithPlaceholder(chat.image, groupIcon, R.drawable.ic_comp9_circle);
        // A personal chat whose user is null keeps the group image, the title chosen above and a
        // visible time.
        if(ChatType.valueOf(chat.type) == ChatType.PERSONAL)
        {
            User user = match.user;
            if(user != null)
            {
                imageLoader.loadWithPlaceholder(user.getImageThumbnailUrl(), groupIcon, R.drawable.ic_comp9_circle);
                titleView.setText(match.user.getDisplayName());
                lastMessageTime.setVisibility(8);
            }
        }
        // The listener is built on each bind so a click carries the chat room now bound, not the
        // one from an earlier use of the row.
        rootLayout.setOnClickListener(new NavigationMenuClickListener(1, this, chat));
    }
}
