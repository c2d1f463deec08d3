/*
 * Shows a mixed list of search matches in a RecyclerView. Each Match's resultType string is turned
 * into a SearchResultType whose ordinal serves as the view type, and onCreateViewHolder turns that
 * ordinal back into the enum to choose a layout and holder. The holders receive the collaborators
 * passed to the constructor. The adapter is also the PositionCallback for message rows and
 * fallback title rows; its onPositionChanged sends a connect request for the user at that position
 * and logs the tap.
 */
package com.bralador.bralador.fragments.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.Match;

import analytics.AnalyticsManager;
import analytics.EventSink;
import analytics2.AnalyticsEvent;
import app.callbacks.ResponseHandler;
import app.chat2.ChatManager;
import app.chat2.ColorSpanFactory;
import app.common.ImageManager;
import util.date.DateFormatter;
import app.feature.CommunityFlowLauncher;
import parcel.PerCollaborator;
import app.theme2.BaseRecyclerAdapter;
import app.theme2.BaseViewHolder;
import app.theme2.PositionCallback;
import app.startup.CurrentUserChecker;
import userlist.UserActionCallback;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsAdapter extends BaseRecyclerAdapter implements PositionCallback {
  public final CurrentUserChecker userRepository;

  /**
   * Holds Match objects; getItemViewType, onBindViewHolder and onPositionChanged cast each entry
   * to Match.
   */
  public final List items;

  public final UserActionCallback matchPresenter;

  public final EventSink tracker;

  public final ChatManager roomRepository;

  public final ColorSpanFactory roomStore;

  public final ImageManager messageHelper;

  public final DateFormatter chatRepository;

  public final PerCollaborator friendRepository;

  /**
   * Passed to chat rows as their action handler.
   */
  public final SearchActionHandler actionHandler;

  public SearchResultsAdapter(ArrayList items, UserActionListener presenter, EventSink tracker,
      ColorSpanFactory roomStore, ImageManager messageHelper, ChatManager roomRepository,
      CommunityFlowLauncher launcher, CurrentUserChecker currentUserChecker,
      DateFormatter roomChecker, PerCollaborator rooms, SearchActionHandler searchHandler) {
    this.items = items;
    this.matchPresenter = presenter;
    this.tracker = tracker;
    this.roomStore = roomStore;
    this.messageHelper = messageHelper;
    this.roomRepository = roomRepository;
    this.userRepository = currentUserChecker;
    this.chatRepository = roomChecker;
    this.friendRepository = rooms;
    this.actionHandler = searchHandler;
  }

  @Override
  public final void onPositionChanged(int position) {
    // The match at this position must have a non-null user. The connect request goes through the
    // current-user checker's session, its response is handled by a ResponseHandler of kind 3, and
    // the tap is logged after the request is enqueued.
    String userId = ((Match) items.get(position)).user.getId();
    CurrentUserChecker checker = this.userRepository;

    checker.session.connectUser(userId).enqueue(new ResponseHandler(checker, 3));

    AnalyticsEvent event = AnalyticsEvent.ConnectUserTapped;
    ((AnalyticsManager) tracker).logEventType(event);
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final int getItemViewType(int n) {
    Match m = (Match) items.get(n);

    // fromName falls back to USER for unknown or null strings, so such a row gets ordinal 0 and
    // the user layout; "CHAT_MESSAGE", for example, gives ordinal 2 and the message layout.
    String resultType = m.resultType;
    SearchResultType res = SearchResultType.fromName(resultType);

    return res.ordinal();
  }

  // binds the match at this position to its view holder
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((MatchViewHolder) holder).bind((Match) items.get(position));
  }

  // onCreateViewHolder -- inflate item view layouts
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    EventSink eventSink = tracker;
    View user;
    int id;

    if (type > -1) {
      // values() is indexed by the same ordinal that getItemViewType returned, so the round trip
      // stays consistent even if the enum constants are reordered.
      SearchResultType resultType = SearchResultType.values()[type];
      switch (resultType) {
        case TITLE:
          id = R.layout.list_item_search_title;
          user = inflater.inflate(id, parent, false);

          return new TitleViewHolder(user, eventSink);

        case CHAT:
          id = R.layout.list_item_search_chat;

          user = inflater.inflate(id, parent, false);
          ChatMatchViewHolder controller = new ChatMatchViewHolder(
              user,
              tracker,
              messageHelper,
              this.chatRepository,
              this.actionHandler);

          return controller;

        case CHAT_MESSAGE:
          id = R.layout.list_item_search_messages;
          user = inflater.inflate(id, parent, false);
          MatchMessageViewHolder matchView = new MatchMessageViewHolder(
              user,
              eventSink,
              roomStore,
              roomRepository);
          // Only message rows and fallback title rows get this adapter as their callback, and
          // MatchMessageViewHolder requires it to be a SearchResultsAdapter.
          matchView.setCallback(this);

          return matchView;

        case FOOTER:
          id = R.layout.list_item_search_footer;
          user = inflater.inflate(id, parent, false);
          // The footer holder's views are assigned here after construction rather than by its
          // constructor.
          PlainMatchViewHolder mv = new PlainMatchViewHolder(user, eventSink);

          mv.nameView = (TextView) user.findViewById(R.id.tvTitle);
          mv.rootLayout = (LinearLayout) user.findViewById(R.id.rootItem);

          return mv;

        case USER:
          id = R.layout.list_item_search_user;
          user = inflater.inflate(id, parent, false);
          MatchUserViewHolder matchUserViewHolder = new MatchUserViewHolder(
              user,
              matchPresenter,
              tracker,
              roomRepository,
              userRepository,
              friendRepository);

          return matchUserViewHolder;

        default:
          break;
      }
    }

    // GROUP and AUTO_COMPLETE_FIRST_ROW rows, such as GROUP with ordinal 5, fall through to a
    // title layout that has this adapter as its callback.
    id = R.layout.list_item_search_title;
    user = inflater.inflate(id, parent, false);

    BaseViewHolder view = new TitleViewHolder(user, eventSink);
    view.setCallback(this);

    return view;
  }
}
