// Not compiled: waits in src/excluded/java.
//
// Branches of app.callbacks.ResponseHandler (an R8-merged grab-bag of request callbacks) whose
// screens and helpers do not build yet: the splash step (0), search connect (1), notifications (2),
// the current-user checker (3, also its onError branch), connections (4), profile viewers (5),
// message reports of the chat base activity (6) and the tag list (7). Every constructor with these
// kinds (ResponseHandler(x, 0..7)) sits in a file that still waits in src/excluded/java. Their
// text is kept exactly as it was, to go back into ResponseHandler's when (kind) with their
// screens; until then only the decline branch (the else branch, built with kind 8) is built.
package app.callbacks

import android.text.TextUtils
import analytics.AnalyticsManager
import app.analytics.ProfileFieldsProvider
import analytics2.AnalyticsEvent
import analytics.EventSink
import app.api.ApiTaskCallback
import app.theme2.BaseChatActivity
import app.chat.BaseRequestCallback
import app.chat.ui.ChatMessageAdapter
import app.chat7.ChatRoomWorkerViewModel
import app.common.ToastPresenter
import app.conversations.ConversationsRepositoryImpl
import app.listeners.ConnectionStatusListener
import app.chat2.ChatManager
import app.startup.CurrentUserChecker
import app.startup.MultiTaskHandler
import app.survey.RoomSurvey
import app.ui.userlist.UserListAdapter
import pusher.PusherChannels
import com.bralador.bralador.R
import com.bralador.bralador.activities.ConnectionsActivity
import com.bralador.bralador.activities.ViewedYourProfileActivity
import com.bralador.bralador.fragments.chat.chatroom.TagsListFragment
import com.bralador.bralador.fragments.chat.chatroom.personal.DeclinePersonalMessageDialog
import com.bralador.bralador.fragments.notifications.NotificationsFragment
import com.bralador.bralador.fragments.search.SearchActionHandler
import com.bralador.bralador.fragments.search.SearchFragment
import com.bralador.bralador.fragments.search.UserActionListener
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse
import com.bralador.bralador.managers.server.users.models.ConnectionState
import com.bralador.bralador.managers.server.users.models.NotificationType
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectResponse
import com.bralador.bralador.network.response.HelperFeed
import com.bralador.bralador.network.response.Item
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashSet

// onError:
            3 -> (target as CurrentUserChecker).logger.error("b", "failed:")

// onSuccess:
            0 -> {
                // The cast also works as a type check: a result that is not a ChatMessage throws
                // ClassCastException before any state changes, and from here on result is used as
                // a ChatMessage.
                result as ChatMessage

                val context = target as SplashLifecycleAction

                // The current user's banned flag is copied onto the returned message before it is
                // merged into the adapter's copy, so the merged row carries that flag.
                result.changedWhileBanned = context.blockStore.currentUser().isBanned

                val binding = context.chatBinding
                val position = context.adapterPosition
                val messageApihandler = binding.adapter as ChatMessageAdapter

                // Any position below 0 skips the adapter update, but the feed lookup below still
                // runs. At position 3, for example, messages[3] takes the new fields through
                // updateFrom and is passed as the payload, so only that row rebinds.
                if (position > -1) {
                    val message = messageApihandler.messages[position] as ChatMessage
                    message.updateFrom(result)
                    messageApihandler.notifyItemChanged(position, message)
                }

                val chatRoomWorkerViewModel = context.userStore as ChatRoomWorkerViewModel
                val repository = chatRoomWorkerViewModel.runDetailRepository

                // Look up the helper feed item that refers to the updated message
                var item: Item? = null
                // The helper feed is read from the repository's cache under a fixed key. If there
                // is no cached feed or its item list is null, item stays null and the whole
                // reaction sync below is skipped.
                val feed = repository.feedCache.get("HELPER_FEED_RESPONSE_ID") as HelperFeed?
                if (feed != null) {
                    val items = feed.items
                    if (items != null) {
                        // This is a linear scan on message keys. The first match wins, and any
                        // later item with the same key is ignored.
                        for (candidate in items) {
                            if ((candidate as Item).message.key == result.key) {
                                item = candidate
                                break
                            }
                        }
                    }
                }

                // The reaction sync, the unread-count refresh and publishing true to isEnabled run
                // only when a matching feed item exists, and they run in this order. messageKey
                // equals result.key because of the match above.
                if (item != null) {
                    val messageKey = item.message.key

                    repository.syncReactions(result, messageKey)

                    repository.refreshUnreadCount()
                    repository.isEnabled.publish(true)
                }
            }

            1 -> {
                result as UserConnectResponse

                val user = result.user

                // The listener's own target has to be a SearchFragment; any other host throws
                // ClassCastException here.
                val userActionListener = target as UserActionListener
                val searchFragment = userActionListener.target as SearchFragment

                // The user is cached before the refresh is requested, so the list can show the
                // returned user before the fresh copy arrives.
                searchFragment.userRepository.cacheUser(user)

                val userId = user.id
                searchFragment.userRepository.refreshUser(
                    userId,
                    SearchActionHandler(userActionListener, SEARCH_TYPE_CONNECT)
                )

                // Every result row is redrawn right away, without waiting for the refresh started
                // above to answer.
                searchFragment.resultsAdapter.notifyDataSetChanged()
            }

            2 -> {
                result as MutableList<PrivateNotification>?
                val notificationsFragment = target as NotificationsFragment

                // A fragment that is no longer added returns before any of its state is touched.
                if (!notificationsFragment.isAdded) {
                    return
                }

                // A null list ends loading through notifyHostStopped, and no user fetch or
                // completion callback follows.
                if (result == null) {
                    notificationsFragment.notifyHostStopped()
                    return
                }

                // The set removes duplicate ids, so each user is requested once. For example, two
                // notifications from user "a" whose root thread author is "b" give two ids, "a"
                // and "b", in no fixed order.
                val userPostfixSet: MutableSet<String> = HashSet()

                var i = 0
                val size = result.size

                while (i < size) {
                    val notification = result[i]

                    // Null and empty ids are skipped. NotificationType.from is worked out twice
                    // for each notification, once for each kind of id.
                    NotificationType.from(notification.type).getUserId(notification)?.let {
                        if (!TextUtils.isEmpty(it)) {
                            userPostfixSet.add(it)
                        }
                    }

                    NotificationType.from(notification.type).getRootThreadAuthorId(notification)?.also {
                        if (!TextUtils.isEmpty(it)) {
                            userPostfixSet.add(it)
                        }
                    }

                    i++
                }
                val chatManager = notificationsFragment.notificationsManager
                val postfixes = ArrayList<String>(userPostfixSet)

                // This callback is built with the original notification list, and the user fetch
                // hands its answer on to it.
                val interactional_lis = FontCallback(
                    10,
                    this,
                    result
                )

                // With at least one id, the users are fetched asynchronously. With none,
                // onComplete(null) runs at once, so the same completion path runs without a
                // request.
                if (postfixes.size > 0) {
                    chatManager.userApi.fetchUsers(postfixes)
                        .enqueue(
                            ApiTaskCallback(
                                7,
                                chatManager,
                                interactional_lis,
                                false
                            )
                        )
                } else {
                    interactional_lis.onComplete(null)
                }
            }

            3 -> {
                val response = result as UserConnectResponse
                val checker = target as CurrentUserChecker

                val user = response.user

                // The session's ChatManager caches the returned user before any listener hears
                // about the new state.
                val chatManager = checker.sessionUser.value as ChatManager
                chatManager.cacheUser(user)

                // Only APPROVED sends the first handler to every ConnectionStatusListener; any
                // other state sends MultiTaskHandler(0).
                if (user.connectionStatusEnum == ConnectionState.APPROVED) {
                    notifyListeners(ConnectionStatusListener::class.java, com.google.gson.internal.c_2(29))
                } else {
                    notifyListeners(ConnectionStatusListener::class.java, MultiTaskHandler(0))
                }
            }

            4 -> {
                val response = result as UserConnectResponse

                val userActionListener = target as UserActionListener
                val connectionsActivity = userActionListener.target as ConnectionsActivity

                val user = response.user
                connectionsActivity.userRepository.cacheUser(user)

                val adapter = connectionsActivity.connectionsAdapter
                val items = adapter.items

                // indexOf relies on User equality. On a match the entry is replaced in place and
                // only that row is redrawn; with no match the list is left alone, but the refresh
                // below is still requested.
                val index = items.indexOf(user)

                if (index != -1) {
                    items.set(index, user)
                    adapter.notifyItemChanged(index)
                }

                val userId = user.id

                connectionsActivity.userRepository.refreshUser(userId, RoomSurvey(connectionsActivity, 2))
            }

            5 -> {
                val value1 = result as MutableList<User>?

                val activity = target as ViewedYourProfileActivity

                // Each response builds a new adapter that replaces any earlier one. A null list is
                // passed on to the adapter as it is.
                val usrl_elem = UserListAdapter(
                    activity.isOwnProfile,
                    value1,
                    (activity.analytics.value as ProfileFieldsProvider),
                    activity.imageLoader,
                    activity.userSession.currentUserId()
                )

                activity.recyclerView.setAdapter(usrl_elem)
            }

            6 -> {
                result as MessageChangeResponse

                val context = target as BaseChatActivity

                val toastPresenter = context.typingState.value as ToastPresenter

                // The response body is not read; a successful report only shows the
                // message_reported toast.
                toastPresenter.show(0, toastPresenter.context.getString(R.string.message_reported))
            }

            7 -> {
                result as MutableList<User>?
                val tagsListFragment = target as TagsListFragment

                // Loading is ended before the list is filled, so it also ends when the result is
                // null.
                tagsListFragment.notifyHostStopped()

                (tagsListFragment.tagsViewModel.value as ChatManager).cacheUsers(result)

                val userProvider = tagsListFragment.userProvider
                val currentUser = (userProvider.value as CurrentUserChecker).currentUser()

                // The current user is removed from the returned list itself, using equality, so
                // they are left out of the list that is shown. If they are absent, nothing
                // changes.
                result?.remove(currentUser)

                val adapter = tagsListFragment.adapter
                val users = adapter.isFilterIsEmpty
                // The list held under isFilterIsEmpty is cleared and then refilled. A null result
                // therefore leaves it empty.
                users.clear()

                result?.let { users.addAll(it) }

                adapter.notifyDataSetChanged()
            }

