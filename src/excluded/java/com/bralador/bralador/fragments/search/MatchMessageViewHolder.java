/*
 * Renders one chat-message search result. The constructor finds the row's views, setCallback makes
 * a tap on the row report to the results adapter, and bind fills the title, highlighted snippet
 * and room image from the locally cached room the message belongs to. Messages whose room isn't in
 * the ChatManager cache get no text or image set here.
 */
package com.bralador.bralador.fragments.search;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.EventSink;
import app.chat2.ChatManager;
import app.chat2.ColorSpanFactory;
import colors.ColorResolver;
import app.theme2.PositionCallback;
import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.users.models.Match;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;

public final class MatchMessageViewHolder extends MatchViewHolder {
    public final ColorSpanFactory listener;

    public final ChatManager chatRoomStore;

    public final OnlineUserIndicatorView onlineIndicator;

    public final TextView titleView;

    public final TextView subtitleView;

    public final LinearLayout rootLayout;

    public MatchMessageViewHolder(View view, EventSink mTracker, ColorSpanFactory listener,
                                  ChatManager chatRoomStore) {
        super(view, mTracker);

        this.listener = listener;
        this.chatRoomStore = chatRoomStore;

        onlineIndicator = (OnlineUserIndicatorView) view.findViewById(R.id.userOnlineIndicator);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        subtitleView = (TextView) view.findViewById(R.id.tvSubTitle);
        rootLayout = (LinearLayout) view.findViewById(R.id.rootItem);
    }

    @Override
    public final void setCallback(PositionCallback adapter) {
        // The adapter is cast to SearchResultsAdapter, so passing any other PositionCallback fails
        // here with a ClassCastException.
        rootLayout.setOnClickListener(
                new NavigationMenuClickListener(3, this, (SearchResultsAdapter) adapter));
    }

    @Override
    public final void bind(Match match) {
        ChatMessage message = match.message;
        // Room details come only from the cache, with no load, so the title, subtitle and image
        // all depend on this lookup returning a room.
        ChatRoom chatRoom = chatRoomStore.getCachedRoom(message.roomId);

        if (chatRoom != null) {
            titleView.setText(chatRoom.title);

            // Only the first highlight fragment is shown; with an empty list the subtitle is left
            // as it was.
            if (match.highlight.size() > 0) {
                Context context = itemView.getContext();
                String highlight = match.highlight.get(0);

                // highlighted terms arrive wrapped in <b>; tint them with the accent color
                String color = "#" + Integer.toHexString(ColorResolver.getColor(context, R.color.comp1) & 0xffffff);
                // Masking with 0xffffff drops the alpha byte so the value fits an HTML color, e.g.
                // 0xFF3366CC gives "#3366cc". Every <b> pair is wrapped, so "a <b>cat</b>" becomes
                // "a <font color="#3366cc"><b>cat</b></font>" before fromHtml turns it into styled
                // text.
                Spanned spanned = Html.fromHtml(highlight
                        .replace("<b>", "<font color=\"" + color + "\"><b>")
                        .replace("</b>", "</b></font>"));
                subtitleView.setText(spanned);
            }

            onlineIndicator.setImage(chatRoom.image);
        }
    }
}
