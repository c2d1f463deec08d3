// Not compiled: NavigationMenuClickListener's kinds 0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, else, as they stood, moved verbatim out of
// com/bralador/bralador/fragments/navigationmenu/NavigationMenuClickListener.kt. They use classes of screens and holders that wait; the built class throws for them.

import android.app.Activity
import analytics.AnalyticsEventData
import analyticstypes.AnalyticsEvent
import bundles.BundleUtils
import app.dto.challenge.CategoryCommunitiesDto
import app.chat.holders.MessageViewHolder
import chatsearch.MessageSearchListener
import app.parcelable.ChatType
import communitycategories.CategoryAdapter
import app.communities.CategoryCommunitiesUiItem
import app.communities.CategoryUiItem
import app.communities.CategoryViewHolder
import app.communities.CommunityItemViewHolder
import app.communities.CommunityListAdapter
import app.communities.CommunityViewHolder
import app.ui.holders.ConversationViewHolder
import app.ui.holders.FeedItemViewHolder
import chat5.ConversationActionCoroutine
import conversations.ConversationRepository
import coroutines.CoroutineLauncher
import app.coroutines.IdDispatchFunction
import app.ui.journey.CommunitiesAdapter
import adapters.GroupChatViewHolder
import mycommunities.MyCommunitiesAdapter
import adapters.MyCommunitiesUiItem
import chat.destinations.NavigateEvent
import notifications.BaseNotificationViewHolder
import notifications.ExpandedNotificationViewHolder
import notifications.NotificationAction
import notifications.NotificationsAdapter
import notifications.OnlineUserNotificationViewHolder
import popups.ChatPopup
import registration.RegistrationViewModel
import app.analytics.events.ConversationConvsHomeEvent
import app.analytics.events.RegistrationPromotedInsuranceClicked
import app.ui.userlist.UserActionListener
import app.ui.userlist.UserListAdapter
import viewmodels.ChatMessageLoader
import app.chat7.ChatRoomId
import app.chat7.ValueHolder
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.fragments.search.ChatMatchViewHolder
import com.bralador.bralador.fragments.search.MatchMessageViewHolder
import com.bralador.bralador.fragments.search.PlainMatchViewHolder
import com.bralador.bralador.fragments.search.SearchActionHandler
import com.bralador.bralador.fragments.search.SearchPageHost
import com.bralador.bralador.fragments.search.SearchResultsAdapter
import com.bralador.bralador.fragments.search.SearchResultType
import com.bralador.bralador.managers.server.chat.models.LinkData
import com.bralador.bralador.managers.server.chat.models.MediaData
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreaker
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.users.models.Match
import com.bralador.bralador.managers.server.bralador.PromotedInsuranceCompany
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.insurance.InsuranceSelectionFragment
import com.bralador.bralador.ui.views.ConnectMessageButton
import com.bralador.bralador.ui.views.MediaPreview

            /**
             * Kind 0 hands the tab holder's current adapter position to the SearchActionHandler
             * payload's onPositionChanged. The return only ends the when, because the let block
             * yields Unit.
             */
            0 -> return (target as NavigationTabViewHolder).let { act -> (payload as SearchActionHandler).onPositionChanged(act.adapterPosition) }
            1 -> {
                val holder = target as ChatMatchViewHolder
                val room = payload as ChatRoom

                // The holder's itemView context is cast to Activity, so this kind needs a holder
                // inflated in an Activity context; any other context throws ClassCastException
                // before the room is checked.
                val activity = holder.itemView.context as Activity
                // ChatType.valueOf throws IllegalArgumentException when room.type names no
                // constant. A PERSONAL room starts PersonalChatRoomActivity with its roomId, and
                // any other type goes to the holder's listener as a selection, so only personal
                // rooms leave the current screen here.
                if (ChatType.valueOf(room.type) == ChatType.PERSONAL) {
                    activity.startActivity(PersonalChatRoomActivity.newIntent(activity, room.roomId))
                } else {
                    holder.listener.onRoomSelected(room.roomId)
                }
                return
            }
            2 -> {
                val holder = target as PlainMatchViewHolder
                val match = payload as Match
                // The analytics bundle has one entry, keyed "type" and holding the match's type.
                // It is logged as SearchSeeAllSelected before the match is posted to
                // SearchPageHost, so the event is recorded even if nothing handles the post.
                val params = BundleUtils.singleEntryBundle("type", match.type)
                val event = AnalyticsEventData()
                event.type = AnalyticsEvent.SearchSeeAllSelected
                event.params = params
                holder.analytics.logEvent(event)
                holder.post(SearchPageHost::class.java, SearchActionHandler(match, 2))
                return
            }
            3 -> {
                val holder = target as MatchMessageViewHolder
                val adapter = payload as SearchResultsAdapter
                // pos indexes adapter.items directly, so the holder must be bound to a row and the
                // item at that row must be a Match, or the cast throws.
                val pos = holder.adapterPosition
                val type = SearchResultType.CHAT_MESSAGE
                when(type) {
                    SearchResultType.CHAT_MESSAGE -> {
                        // A match without a message ends the click without posting anything to
                        // MessageSearchListener.
                        val message = (adapter.items[pos] as Match).message ?: return
                        adapter.post(MessageSearchListener::class.java, SearchActionHandler(message, 7))
                    }
                    else -> return
                }
                return
            }
            4 -> {
                val button = target as ConnectMessageButton
                val oc = payload as View.OnClickListener
                // The impression is sent with the button's trackString before the wrapped listener
                // runs, so the tracking comes first in every click of this kind, and the delegate
                // receives the same view that was clicked.
                button.impressionTracker.sendAnalytic(button.trackString)
                oc.onClick(view)
                return
            }
            5 -> {
                // Kind 5 passes the preview and the payload string to MediaPreview's static
                // markMediaSeen, so the payload must be a String.
                MediaPreview.markMediaSeen(target as MediaPreview, payload as String)
                return
            }
            6 -> {
                val holder = target as ConversationViewHolder
                val adapter = payload as ValueHolder
                // A holder with no conversation, or a conversation with no chatRoomId, ends the
                // click silently. Past these checks, pos holds the room id, not a list position.
                val data = holder.conversation ?: return
                val pos = data.chatRoomId ?: return
                // Three steps follow in order: the ConversationActionCoroutine is started on the
                // view model's repository, the room id is offered to msgUpdateSharedFlow, and
                // ConversationConvsHomeEvent is logged.
                val viewModel = adapter.target
                val repository = viewModel.conversationRepository as ConversationRepository
                CoroutineLauncher.launch(repository, null, null, ConversationActionCoroutine(repository, pos, null, 2), 3)
                viewModel.msgUpdateSharedFlow.tryEmit(ChatRoomId(pos))
                viewModel.eventBus.logEventWithProperties(ConversationConvsHomeEvent.instance)
                return
            }
            7 -> {
                // The bare casts smart-cast target, here to a function of String and in kind 8 to
                // IdDispatchFunction, so the following invoke calls compile; a target of another
                // type throws ClassCastException.
                target as (String) -> Unit
                val holder = payload as FeedItemViewHolder
                target.invoke(holder.data.id)
                return
            }
            8 -> {
                target as IdDispatchFunction
                target.invoke(payload as IceBreaker)
                return
            }
            10 -> {
                val holder = target as GroupChatViewHolder
                val adapter = payload as MyCommunitiesAdapter

                // adapterPosition is -1 when the holder is not bound to a row, so the lookup is
                // skipped then. A row that is not a MyCommunitiesUiItem is ignored as well;
                // otherwise feedOptions receives its id and title.
                if (holder.adapterPosition > -1) {
                    val item = adapter.differ.f.get(holder.adapterPosition)
                    if (item is MyCommunitiesUiItem) {
                        adapter.feedOptions(item.id, item.title)
                    }
                }

            }
            14 -> {
                val adapter = target as CommunityListAdapter
                val holder = payload as CommunityItemViewHolder
                val source = adapter.source
                val differ = adapter.differ as CategoryUiItem
                // The item at the holder's position is looked up twice and cast each time to
                // CategoryCommunitiesUiItem. Its communityId and modelName go to the adapter's
                // source callback together with the holder's imageView.
                source.invoke(
                    (differ.items[holder.adapterPosition] as CategoryCommunitiesUiItem).communityId,
                    (differ.items[holder.adapterPosition] as CategoryCommunitiesUiItem).modelName,
                    holder.imageView)
            }
            15 -> {
                val adapter = target as CategoryAdapter
                val holder = payload as CategoryViewHolder
                // Only the holder's position reaches the category adapter's clickHandler; the
                // adapter itself resolves which category it means.
                adapter.clickHandler(holder.adapterPosition)
            }
            16 -> {
                val adapter = target as CommunityListAdapter
                val holder = payload as CommunityViewHolder
                val source = adapter.source
                val differ = adapter.differ as androidx.recyclerview.widget.h_2
                // Kind 16 feeds the source callback the same three values as kind 14, but it reads
                // the row through a differ of another type.
                source.invoke(
                    (differ.f[holder.adapterPosition] as CategoryCommunitiesUiItem).communityId,
                    (differ.f[holder.adapterPosition] as CategoryCommunitiesUiItem).modelName,
                    holder.imageView)
            }
            17 -> {
                val fragment = target as InsuranceSelectionFragment
                val insuranceCompany = payload as PromotedInsuranceCompany

                // The promoted company's insuranceId is logged as
                // RegistrationPromotedInsuranceClicked and then stored in signUpParams. Only after
                // both steps does navigateByScreenMapping run.
                val viewModel = fragment.viewModel.value as RegistrationViewModel
                val insuranceId = insuranceCompany.insuranceId

                viewModel.eventBus.value.logEventWithProperties(
                    RegistrationPromotedInsuranceClicked(insuranceId)
                )

                viewModel.signUpParams.setInsuranceId(insuranceId)
                viewModel.navigateByScreenMapping()
            }
            18 -> {
                val holder = target as OnlineUserNotificationViewHolder
                val listener = payload as NotificationsAdapter
                // Kinds 18 and 19 share one body and differ only in the holder type they cast to.
                // Each passes the raw adapterPosition, which may be -1, to
                // NotificationsAdapter.onItemSelected.
                listener.onItemSelected(holder.adapterPosition)
            }
            19 -> {
                val holder = target as BaseNotificationViewHolder
                val listener = payload as NotificationsAdapter
                listener.onItemSelected(holder.adapterPosition)
            }

            20 -> {
                (target as ExpandedNotificationViewHolder).let { target ->
                    (payload as UserListAdapter).onPositionChanged(target.adapterPosition)
                }
                return
            }
            21 -> {
                val holder = target as ExpandedNotificationViewHolder
                val user = payload as User
                // The user is wrapped in NotificationAction with 0 and posted for
                // UserActionListener.
                holder.post(UserActionListener::class.java, NotificationAction(user, 0))
                return
            }

            22 -> {
                val button = target as ChatPopup
                val activity = payload as PersonalChatRoomActivity
                // The popup is dismissed with 3 before the home-tab event is sent through the
                // activity's ChatMessageLoader view model.
                button.dismiss(3)

                // Navigate to the home tab
                (activity.viewModel as ChatMessageLoader).navigationEvents.send(NavigateEvent(MainNavActivity.MainTab.HOME))
            }
            23 -> {
                val listener = target as CommunitiesAdapter
                val item = payload as CategoryCommunitiesDto
                // The adapter's listener property is invoked with the tapped
                // CategoryCommunitiesDto as it is.
                listener.listener(item)
            }
            24 -> {
                val holder = target as MessageViewHolder
                val linkData = payload as LinkData
                holder.spanClickListener.openLink(
                    linkData.link
                )
            }
            else -> {
                // Every kind not matched above lands here, so any unlisted number is treated as a
                // media tap on a MessageViewHolder.
                val holder = target as MessageViewHolder
                val mediaData = payload as MediaData
                holder.spanClickListener.openLink(
                if (mediaData.thumbnail != null) {
                    mediaData.thumbnail.url
                } else {
                    mediaData.url
                })
            }

