/*
 * Runs one of many short coroutine bodies for chat, questionnaire, user, journey and notification
 * code, all behind a single suspend function type. The constructor's integer picks the body: kinds
 * 0 through 28 each have their own branch, and any other value runs the session-viewed tracking
 * branch. The two loose fields hold whatever that body captured, and each branch casts them to the
 * types it expects, so a wrong pairing of kind and values fails with a ClassCastException when the
 * body runs. Branches that only cause side effects return Unit, fetch branches return what they
 * loaded, and a few return null early. Calling the object as a function goes through invoke, which
 * just calls run.
 */
package app.chat6

import analytics.RoomViewedEvent
import android.content.Context
import android.net.Uri
import callbacks.BooleanCallback
import chatentry.ChatEntry
import chatentry.MessageEntry
import chatentry.PlaceholderEntry
import chatentry.SystemEntry
import chatroom.ChatRoomErrorHandler
import chatroom.ChatRoomTask
import chatroom.ChatRoomViewModel
import com.google.firebase.auth.FirebaseAuth
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsRequest
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponseV2
import com.bralador.bralador.managers.server.users.models.ConnectionNotification
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserActionRequest
import com.bralador.bralador.managers.server.users.models.UserDetailsRequest
import com.bralador.bralador.managers.server.users.models.UserSettingsRequest
import com.bralador.bralador.managers.server.bralador.ImageUploadResponse
import com.bralador.bralador.network.request.MyAnswerRequestBody
import com.bralador.bralador.network.request.SubmitFeatureRequestRequest
import com.bralador.bralador.network.response.AppQuestionnaireResponse
import com.bralador.bralador.network.response.ChatMessageWrapped
import com.bralador.bralador.network.response.QuestionnaireViewedRequest
import com.bralador.bralador.network.response.SessionGroup
import dao.EntryQuery
import events.DefaultEventTracker
import formatting.DateFormatter
import java.util.Objects
import jobs.DaoWriteTask
import jobs.MessageFetchTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import questionnaire.QuestionnaireState
import questionnaire.QuestionnaireViewModel
import rooms.DefaultRoomRepository
import sessiontasks.SessionGroupTask
import tasks.AuthTask
import tasks.UploadFlowTask
import tracking.SessionViewedEvent
import updates.UpdatesViewModel
import work.BackgroundTask
import y0.n4

/**
 * Coroutine bodies launched by the repositories and view models.
 * [kind] selects the body; [owner] and [arg] are the values it captured.
 */
class SuspendingTask(
    private val kind: Int,
    private var owner: Any? = null,
    private var arg: Any? = null,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope argument is used only by kind 28, which launches a follow-up job in it; every
     * other branch ignores it.
     */
    suspend fun run(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            val repository = owner as QuestionnaireRepository
            val uuid = arg as String
            // Marks the questionnaire with this uuid as viewed and discards the API result.
            repository.api.setQuestionnaireViewed(QuestionnaireViewedRequest(uuid))
            Unit
        }
        1 -> {
            val checker = owner as StatusRepository
            // The check runs on the IO dispatcher, and withContext returns to the caller's context
            // before the callback is given the Boolean result.
            val result = withContext(Dispatchers.IO, BackgroundTask(checker, null, 21)) as Boolean
            (arg as BooleanCallback).invoke(result)
            Unit
        }
        2 -> {
            val entry = owner as ChatEntry
            val repository = arg as ChatRepository
            // The entry's type picks which DAO's database and which query are used; a
            // PlaceholderEntry writes nothing here.
            when (entry) {
                is MessageEntry -> com.bumptech.glide.d_2.K(
                    repository.messageDao.database, EntryQuery(entry.id, 10), false, true
                )
                is SystemEntry -> com.bumptech.glide.d_2.K(
                    repository.systemEntryDao.database, EntryQuery(entry.id, 8), false, true
                )
                is PlaceholderEntry -> {}
            }
            // The room is refreshed for every entry type, placeholders included, after any
            // database step above.
            repository.chatService.refreshRoom(entry.roomId())
            Unit
        }
        3 -> {
            val repository = owner as ChatRepository
            val payload = arg as PrivateNotification
            val messageId = payload.payload.messageId
            // The message id comes from the nested payload of the notification, and the full
            // message is loaded on the IO dispatcher before it is mapped and stored.
            val loaded = withContext(
                Dispatchers.IO,
                MessageFetchTask(repository.chatService, messageId, repository.messageSource, null, 2)
            )
            val message = loaded as ChatMessage
            repository.messageDao.insert(com.bumptech.glide.f_2.A(message, repository.mapping))
            Unit
        }
        4 -> {
            // A null wrapper or a wrapper without a message returns null before arg is cast, so
            // nothing is inserted in those cases.
            val wrapped = owner as ChatMessageWrapped? ?: return null
            val message = wrapped.getMessage() ?: return null
            val repository = arg as ChatRepository
            repository.messageDao.insert(com.bumptech.glide.f_2.A(message, repository.mapping))
            Unit
        }
        5 -> {
            val dao = (owner as ChatRepository).messageDao
            // The whole list is handed to one write task against the message DAO's database, not
            // inserted item by item.
            com.bumptech.glide.d_2.K(dao.database, DaoWriteTask(8, dao, arg as List<*>), false, true)
            Unit
        }
        6 -> {
            val popups = arg as ClientPopupRepository
            // Once the popup is dismissed no request is made and null is returned.
            if (popups.isDismissed) return null
            // The popup is cached on the repository, so it is fetched only while the cached value
            // is null; if the API returns null, the next run asks again.
            if (popups.popup == null) popups.popup = popups.api.getClientPopup()
            popups.popup
        }
        7 -> {
            val posts = (owner as ContentPostsRepository).contentPostsService
            posts.getPosts(arg as String, 0, 100)
        }
        8 -> {
            val feedback = owner as FeedbackRepository
            val message = arg as String
            val request = SubmitFeatureRequestRequest(message = message)
            // The feedback text is logged in full before the request is sent.
            feedback.logger.log(feedback.tag, "Sending feedback with message $message")
            feedback.feedbackApi.submitFeatureRequest(request)
        }
        9 -> {
            val selection = arg as SelectionRepository
            // The items are fetched again when the cache is either null or empty, so an empty
            // response gets a new request on every run.
            if (selection.cachedItems == null || selection.cachedItems!!.isEmpty()) {
                selection.cachedItems = selection.api.getItems()
            }
            selection.cachedItems
        }
        10 -> {
            val selection = owner as SelectionRepository
            val incoming = arg as List<String>
            // The list is spread into the API's vararg parameter.
            selection.api.saveItems(*incoming.toTypedArray())
        }
        11 -> {
            val ids = owner as ArrayList<*>
            // An empty id list returns an empty list without calling the service, and arg is never
            // cast in that case.
            if (ids.isEmpty()) emptyList<Any>() else (arg as MessageLoader).chatService.loadMessages(ids)
        }
        12 -> {
            val users = owner as UserRepository
            val request = arg as UserActionRequest
            users.userApi.sendUserAction(request).a.n()
        }
        13 -> {
            val users = owner as UserRepository
            val body = MyAnswerRequestBody(arg as ArrayList<*>)
            // The user returned by the submit call is stored through updateUser and is also the
            // result of this branch.
            val user = users.userApi.submitAnswers(body)
            users.updateUser(user)
            user
        }
        14 -> {
            val users = arg as UserRepository
            val auth = FirebaseAuth.getInstance()
            // The token is fetched on the IO dispatcher and kept on the repository; the cast fails
            // if the task returns anything other than a String.
            users.authToken = withContext(Dispatchers.IO, AuthTask(auth, null, 28)) as String
            Unit
        }
        15 -> {
            val notification = arg as ConnectionNotification
            val helper = owner as NotificationHelper
            val context: Context = helper.context
            // Nothing is shown when the notification's room is already open or notifications are
            // suppressed.
            if (helper.openRoomId == notification.roomId || helper.suppressNotifications) return Unit
            val user = UserCache.getUser(helper.userCache, notification.userId) as User
            val username = user.getDisplayName()
            // The message carries only the room and user ids and serves just to build the tap
            // intent.
            val chatMessage = ChatMessage().apply {
                this.roomId = notification.roomId
                this.userId = notification.userId
            }
            val pending = NotificationHelper.createChatIntent(context, chatMessage)
            // The cached user's display name fills the placeholder in the notification text.
            val body = context.getString(R.string.connection_notification_text_placeholder, *arrayOf(username))
            val builder = NotificationHelper.buildNotification(helper, context, "Personal Updates", body, "", pending)
            builder.c(true)
            builder.d(-1)
            helper.notify(context, 1002, builder)
            Unit
        }
        16 -> {
            val uploads = owner as ImageUploadRepository
            // The upload response is fetched on the IO dispatcher first; the upload flow then gets
            // the uri, that response and the repository, and its result is returned.
            val result = withContext(Dispatchers.IO, BackgroundTask(uploads, null, 28))
            val response = result as ImageUploadResponse
            `as`.z0_2.g(UploadFlowTask(arg as Uri, response, uploads, null, 24))
        }
        17 -> {
            val id = arg as String
            val journey = owner as JourneyRepository
            // The cache is read by id first; the API is called only on the other path.
            val cached = journey.cache.get(id)
            val opt: kc.c0_2 = if (cached != null) iq.b0_2(cached) else iq.s_2.j
            if (opt.Y()) {
                (opt as? iq.b0_2)?.j as List<*>? ?: emptyList<Any>()
            } else {
                val journeyApi = journey.journeyApi
                val array = arrayOf(id)
                // The id is sent as a one-element array, and the fetched list is stored under that
                // id as a copy before it is returned.
                val fetched = journeyApi.getSteps(array) as List<*>
                journey.cache.put(id, fetched.toList())
                fetched
            }
        }
        18 -> {
            val journey = owner as JourneyRepository
            val response = journey.journeyApi.getJourneySteps(arg as JourneyStepsRequest) as JourneyStepsResponseV2
            // The response is stored through the repository's static helper before it is returned
            // to the caller.
            JourneyRepository.storeSteps(journey, response)
            response
        }
        19 -> {
            val updates = owner as UserUpdatesRepository
            // Kinds 19 to 21 pass their request straight to the user API and return its result
            // unchanged.
            updates.userApi.submitList(arg as List<*>)
        }
        20 -> {
            val request = arg as UserDetailsRequest
            val updates = owner as UserUpdatesRepository
            updates.userApi.updateUserDetails(request)
        }
        21 -> {
            val request = arg as UserSettingsRequest
            val updates = owner as UserUpdatesRepository
            updates.userApi.updateUserSettings(request)
        }
        22 -> {
            val shouldLoad = owner as Boolean
            val viewModel = arg as UpdatesViewModel
            // When the flag is false this branch does nothing.
            if (shouldLoad) {
                UpdatesViewModel.loadUpdates(viewModel)
                viewModel.updates.i(viewModel.updates.d())
            }
            Unit
        }
        23 -> {
            val viewModel = owner as QuestionnaireViewModel
            val state = viewModel.state
            state.m(null, arg as QuestionnaireState)
            Unit
        }
        24 -> {
            val viewModel = owner as QuestionnaireViewModel
            // Kinds 24, 25 and 26 share fetchQuestionnaire with a different named argument and
            // apply the response the same way.
            val response = viewModel.fetchQuestionnaire(questionnaireId = arg as String) as AppQuestionnaireResponse
            QuestionnaireViewModel.applyResponse(viewModel, response)
            Unit
        }
        25 -> {
            val viewModel = owner as QuestionnaireViewModel
            val response = viewModel.fetchQuestionnaire(questionId = arg as Int?) as AppQuestionnaireResponse
            QuestionnaireViewModel.applyResponse(viewModel, response)
            Unit
        }
        26 -> {
            val viewModel = owner as QuestionnaireViewModel
            val list = arg as ArrayList<*>
            val response = viewModel.fetchQuestionnaire(
                answers = if (list.isEmpty()) null else list
            ) as AppQuestionnaireResponse
            QuestionnaireViewModel.applyResponse(viewModel, response)
            Unit
        }
        27 -> {
            val tooltip = owner as n4
            val visible = (arg as b1.e1_2).getValue() as Boolean
            if (visible) tooltip.c(z.g1_2.Default) else tooltip.a()
            Unit
        }
        28 -> {
            // Runs with the launching scope, which also starts the room's follow-up jobs.
            val viewModel = arg as ChatRoomViewModel
            val roomId = viewModel.roomId
            (viewModel.roomRepository as DefaultRoomRepository).loadRoom(roomId)
            val room = viewModel.roomCache.get(roomId)
            viewModel.chatRoom = room
            viewModel.title = room.title
            // These fields are all set before the tracking event is built, because the event reads
            // them back from the view model.
            viewModel.trackedRoomId = roomId
            viewModel.isParticipant = viewModel.chatRoom.isParticipant
            (viewModel.eventTracker as DefaultEventTracker).track(
                RoomViewedEvent(viewModel.title, viewModel.trackedRoomId, viewModel.isParticipant)
            )
            // Refresh runs before the room is bound, and both happen before any follow-up job
            // starts.
            ChatRoomViewModel.refresh(viewModel)
            viewModel.bindRoom(viewModel.chatRoom)
            // Two of the three follow-up jobs use the view model's own scope with their own error
            // handlers, and the middle one uses the launching scope with no handler.
            androidx.lifecycle.p1_2.k(viewModel)
                .launch(ChatRoomErrorHandler(viewModel, 0), block = ChatRoomTask(viewModel, null, 1))
            scope.launch(block = ChatRoomTask(viewModel, null, 0))
            androidx.lifecycle.p1_2.k(viewModel)
                .launch(ChatRoomErrorHandler(viewModel, 4), block = ChatRoomTask(viewModel, null, 2))
            Unit
        }
        else -> {
            // Any kind not matched above lands here, so this branch also runs for unexpected
            // kinds.
            val chatRoom = arg as ChatRoom
            val viewModel = owner as ChatRoomViewModel
            val sessions = viewModel.sessionRepository
            val groupId = chatRoom.getSessionGroupId()
            // The session group is loaded on the repository's IO context by the room's group id;
            // when it is null no event is tracked.
            val group = withContext(sessions.ioContext, SessionGroupTask(sessions, groupId, null, 1)) as SessionGroup?
            if (group != null) {
                val timeRange = DateFormatter.formatSession(DateTime(group.getStartDate()), group.getEndDate())
                val name = chatRoom.title
                // A null room title throws here, after the group has been loaded.
                val event = SessionViewedEvent(Objects.requireNonNull(name), timeRange)
                (viewModel.eventTracker as DefaultEventTracker).track(event)
            }
            Unit
        }
    }

    /**
     * Delegating to run lets this object be passed anywhere a suspend block taking a
     * CoroutineScope is expected.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = run(scope)
}
