/*
 * Handles connect and message taps on a user row for two hosts: kind 0 targets a SearchFragment
 * and any other kind a ConnectionsActivity. Connecting skips banned or deleted users. A user in
 * NOT_CONNECTED has the tap logged and a connection request sent through the API, and any other
 * state goes to userRepository.updateConnection. Messaging opens the user's thread profile. In
 * search, tapping your own row also notifies the page host and the autocomplete screen and hides
 * the keyboard.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import analytics.AnalyticsManager;
import analytics.EventSink;
import analytics2.AnalyticsEvent;
import app.callbacks.ResponseHandler;
import app.callbacks3.CallbackDispatcher;
import app.chat.AppNavigator;
import app.common.ToggleFlag;
import app.network.ApiClient;
import app.ui.userlist.UserActionListener;
import com.bralador.bralador.activities.ConnectionsActivity;
import com.bralador.bralador.managers.server.users.models.ConnectionState;
import com.bralador.bralador.managers.server.users.models.User;
import kotlin.Lazy;

public final class UserItemActionListener
    implements UserActionListener
{
  /**
   * Selects both the target's type and which callbacks receive the request results.
   */
  public final int kind;
  public final Object target;

  public UserItemActionListener(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onConnectUser(User user)
  {
    switch(kind) {
      case 0:
      {
        // Banned or deleted users return before any logging or request, so the tap has no effect.
        if (user.isBanned || user.isDeleted)
          return;
        SearchFragment fragment = (SearchFragment)target;
        if (user.getConnectionStatusEnum().equals(ConnectionState.NOT_CONNECTED))
        {
          EventSink eventSink = (EventSink)((kotlin.Lazy)fragment.chatRoomsRepository).getValue();
          ((AnalyticsManager)eventSink).logEventType(AnalyticsEvent.ConnectUserTapped);
          ((ApiClient)fragment.analyticsTracker).accountApi.sendConnectionRequest(user.getId()).enqueue(new ResponseHandler(this, 1));
        } else
        {
          String userId = user.getId();
          // For an existing connection the update result goes to SearchActionHandler mode 4; the
          // activity side uses CallbackDispatcher kind 2 instead.
          fragment.userRepository.updateConnection(userId, new SearchActionHandler(this, 4));
        }
        return;
      }

      default:
      {
        if (user.isBanned || user.isDeleted)
          return;
        ConnectionsActivity activity = (ConnectionsActivity)target;
        if (user.getConnectionStatusEnum().equals(ConnectionState.NOT_CONNECTED))
        {
          EventSink eventSink = (EventSink)((kotlin.Lazy)activity.analyticsLazy).getValue();
          ((AnalyticsManager)eventSink).logEventType(AnalyticsEvent.ConnectUserTapped);
          ((ApiClient)activity.apiClient).accountApi.sendConnectionRequest(user.getId()).enqueue(new ResponseHandler(this, 4));
        } else
        {
          String userId = user.getId();
          activity.userRepository.updateConnection(userId, new CallbackDispatcher(activity, 2));
        }
        return;
      }
    }
  }

  @Override
  public final void onMessageUser(User user)
  {
    switch(kind) {
      case 0:
      {
        SearchFragment fragment = (SearchFragment)target;
        ((AppNavigator)fragment.searchPresenter).openThreadProfile(user.getId(), fragment.getActivity());
        if (user.getId().equals(fragment.profileRepository.getCurrentUser().getId()))
        {
          fragment.notifyListeners(SearchPageHost.class, new com.google.gson.internal.c_2(3));
          fragment.notifyListeners(SearchAutoCompleteFragment.class, new com.google.gson.internal.c_2(4));
          // The lazy flag is resolved before the view check and is cleared only when a view
          // exists.
          ToggleFlag toggleflag = (ToggleFlag)((kotlin.Lazy)fragment.secondLazy).getValue();
          View view = fragment.getView();
          if (view != null)
          {
            ((InputMethodManager)view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            toggleflag.enabled = false;
          }
        }
        return;
      }

      default:
      {
        ConnectionsActivity activity = (ConnectionsActivity)target;
        ((AppNavigator)activity.navigator).openThreadProfile(user.getId(), activity);
        return;
      }
    }
  }
}
