/*
 * Acts as one callback object that stands in for many interfaces: `kind`, fixed at construction,
 * picks the branch that runs inside `execute`, `onResult`, `run`, `construct`, `handle` and
 * `then`, and `payload` is the object that branch works on. The branches cover several jobs:
 * database upkeep on an event store, crop and image-pick results, screen actions for
 * notifications, tags, reactions and account deletion, and loading a tensor file and then its rule
 * files. They also cover codec scoring, swipe-to-refresh, reflective object creation, provider
 * hand-off, collecting text from a node tree and task continuations. Each branch casts `payload`
 * with `as`, so a kind paired with a payload of the wrong type fails with a ClassCastException at
 * that cast.
 */
package app.handlers

import app.account.delete.DeleteAccountViewModel
import account.DeletionFinishedEvent
import account.OpenDeeplinkEvent
import account.UserDeletedEvent
import adapters.ReactionUsersAdapter
import alerts.AlertOpener
import alerts.AlertType
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import androidx.lifecycle.coroutineScope
import async.Launcher
import caches.NotificationCache
import callbacks.FragmentApiCallback
import callbacks.RuleFileHandler
import chatroom.TagsListViewModel
import channels.UserSink
import codecs.CodecDescriptor
import codecs.CodecLookup
import codecs.CodecScorer
import com.canhub.cropper.CropImageActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.bralador.bralador.R
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.activities.ReactionsActivity
import com.bralador.bralador.fragments.chat.chatroom.TagsListFragment
import com.bralador.bralador.fragments.chat.conversations.ConversationsFragment
import com.bralador.bralador.fragments.notifications.NotificationsFragment
import com.bralador.bralador.managers.server.auth.models.DeleteAccountResponse
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.ReactionUser
import com.bralador.bralador.managers.server.chat.models.metadata.ReactionsUsersMetaData
import com.bralador.bralador.managers.server.notifications.MarkReadBody
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.managers.server.users.models.PrivateNotificationType
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment
import core.EventContext
import core.Throwables
import crop.CropOutcome
import dates.DateComparer
import dom.DataContent
import dom.DomNode
import dom.RawContent
import dom.TextContent
import downloads.FileDownloadTask
import downloads.FileReadyListener
import errors.ErrorDisplay
import events.EventName
import grouping.NotificationGrouper
import holders.ValueHolder
import hosts.ActivityBinding
import jobs.StoreReference
import jobs.SuspendBlock
import markup.NodeWalker
import media.TrackFormat
import evtanor.InferenceModel
import evtanor.ModelStore
import evtanor.TaskSpec
import evtanor.Tensor
import navigation.Navigator
import paging.ConversationsBoundaryCallback
import pickers.ImagePickRequest
import postmessage.PostMessageViewModel
import priority.PriorityCodec
import realtime.RealtimeService
import refresh.RefreshListener
import reflection.ReflectionText
import responses.MarkReadCallback
import results.ActivityOutcome
import results.ResultCallback
import safety.CrashShield
import server.ServerManager
import storage.EventStore
import sync.GuardedWork
import tags.TagClick
import tags.TagItem
import text.StringJoin
import tracking.ReactionUserClickEvent
import userdata.ClearUserDataTask
import userdata.UserDataRepository
import userevents.UserListener
import views.PresenterView
import app.theme2.BaseActivity
import actions.TargetAction
import org.json.JSONException
import org.json.JSONObject
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

class MultiCallbackHandler(payload: Any?, kind: Int) : RefreshListener, ResultCallback,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, ObjectConstructor<Any?>,
    TargetAction, FileReadyListener, CodecScorer, GuardedWork, UserListener, NodeWalker {

    /**
     * Selects the branch in each method that has a `when`; `onFileReady`, `score`, `onUser`,
     * `onRefresh` and `visit` ignore it and always use `payload` the same way.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Typed as Any? because each kind expects a different object; the receiving branch casts it.
     */
    @JvmField
    val payload: Any? = payload

    /**
     * Stores the metadata under kind 23, which no `when` names, so `run` handles it in its else
     * branch by refilling the reactions adapter.
     */
    constructor(message: ChatMessage, metaData: ReactionsUsersMetaData) : this(metaData, 23)

    /**
     * Kind 15 clears dropped-event records and stamps the clear time; every other kind treats
     * `payload` as a PendingContextRescheduler and reschedules the stored contexts.
     */
    override fun execute(): Any? {
        when (kind) {
            15 -> {
                val store = (payload as StoreReference).store as EventStore
                val database = store.database()
                // Both statements run in one transaction: if either throws,
                // `setTransactionSuccessful` is skipped and `endTransaction` in the finally rolls
                // back the delete and the update together.
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // Record the time that metrics were cleared.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val rescheduler = payload as PendingContextRescheduler
                val database = (rescheduler.store as EventStore).database()
                database.beginTransaction()
                // The contexts are read inside the transaction and returned as a list, so the
                // scheduling below runs only after `endTransaction`.
                val contexts = try {
                    // The join keeps only contexts that at least one event points to, and
                    // `distinct` collapses a context with many events into one row.
                    val cursor = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                    // The cursor is closed even if a row fails to decode; that exception also
                    // skips `setTransactionSuccessful`, so the read transaction is not marked
                    // successful.
                    val found = try {
                        val found = ArrayList<EventContext>()
                        while (true) {
                            val moveToNext = cursor.moveToNext()
                            // Reset for every row, so a row with a null extras column gets null
                            // rather than the previous row's bytes.
                            var extras: ByteArray? = null
                            if (!moveToNext) {
                                break
                            }
                            val builder = EventContext.builder()
                            builder.setBackendName(cursor.getString(1))
                            builder.priority = PriorityCodec.fromValue(cursor.getInt(2))
                            val encoded = cursor.getString(3)
                            // A null column leaves the extras null; otherwise the stored text is
                            // Base64-decoded back into bytes.
                            if (encoded != null) {
                                extras = Base64.decode(encoded, Base64.DEFAULT)
                            }
                            builder.extras = extras
                            found.add(builder.build())
                        }
                        found
                    } finally {
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                    found
                } finally {
                    database.endTransaction()
                }
                val size = contexts.size
                var index = 0
                // Each found context is handed to the scheduler once, with the same arguments for
                // every context.
                while (index < size) {
                    val context = contexts[index]
                    index++
                    rescheduler.scheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    override fun onResult(result: Any?) {
        // Kind 2 takes a crop result for the post fragment, kind 12 forwards the result to a
        // stored function, and any other kind handles an image pick for the crop activity.
        when (kind) {
            2 -> {
                val fragment = payload as CreatePostMessageFragment
                val cropResult = result as CropOutcome
                val error = cropResult.error
                // A result of type `d_2` is ignored completely, even when it carries an error.
                if (cropResult !is com.canhub.cropper.d_2) {
                    // With no error, the uri goes into the view model's image state only when
                    // present; a result with neither error nor uri changes nothing.
                    if (error == null) {
                        val uri = cropResult.uriContent
                        if (uri != null) {
                            val imageUri = (fragment.postViewModel() as PostMessageViewModel).imageUri
                            imageUri.updateState(null, uri)
                        }
                    } else {
                        val context = fragment.requireContext()
                        // Uses the throwable's own message when it has one, otherwise the
                        // crop-failed string resource.
                        val message = error.message ?: fragment.getString(R.string.err_crop_image_failed)
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                ((payload as ValueHolder).value as (Any?) -> Any?).invoke(result)
            }
            else -> {
                val request = payload as ImagePickRequest
                val activityResult = result as ActivityOutcome
                val activity = (request.binding as ActivityBinding).activity as CropImageActivity
                // Only a result code of -1 counts as a pick; any other code, and a -1 result with
                // no uri from either source, both end in `L()`.
                if (activityResult.resultCode == -1) {
                    // Fall back to the camera output when the result carries no uri.
                    val uri = activityResult.data?.data ?: request.cameraUri as Uri?
                    if (uri == null) {
                        activity.L()
                    } else {
                        // The uri is stored on the activity before the image view starts its async
                        // load; a null image view leaves only the stored uri.
                        activity.a = uri
                        val cropImageView = activity.c
                        cropImageView?.setImageUriAsync(uri)
                    }
                } else {
                    activity.L()
                }
            }
        }
    }

    override fun run(target: Any?) {
        when (kind) {
            // Kind 11 merges related notifications and shows them sorted; 18 to 22 are single
            // screen actions; every other kind refills the reactions adapter.
            11 -> {
                val grouper = payload as NotificationGrouper
                val view = target as PresenterView
                val cache = grouper.source.cache as NotificationCache
                // Works on a copy of the cache values, so merging removes items from this list and
                // never from the cache.
                val list = ArrayList<Any?>(cache.items.values)
                val userRepository = grouper.userRepository
                var i = 0
                // Pairwise pass: each notification absorbs every later one of the same type that
                // meets a merge rule. E.g. [A profile view, B reaction, C profile view in A's
                // period] leaves [A, B], and A's trigger users gain the users of A and C.
                while (i < list.size) {
                    val notification = list[i] as PrivateNotification
                    i++
                    var j = i
                    while (j < list.size) {
                        val other = list[j] as PrivateNotification
                        val type = notification.type
                        // This is the first notification's own list, changed in place, so merged
                        // users stay on the notification that remains.
                        val triggerUsers = notification.triggerUsers
                        if (type == other.type) {
                            // Profile views are merged per period, reactions per message and type, thread messages per thread.
                            val merge =
                                (notification.type == AlertType.VIEWED_MY_PROFILE.name &&
                                        DateComparer.isSamePeriod(notification.triggerDate, other.triggerDate)) ||
                                        (notification.type == AlertType.REACTED_TO_MESSAGE.name &&
                                                notification.payload.messageId == other.payload.messageId &&
                                                notification.payload.reactionType == other.payload.reactionType) ||
                                        (notification.type == AlertType.NEW_MESSAGE_ON_THREAD.name &&
                                                notification.payload.threadId == other.payload.threadId)
                            if (merge) {
                                val user: User = userRepository.findUser(
                                    PrivateNotificationType.from(notification.type).getUserId(notification)
                                )
                                // The contains check keeps each user once, even across several
                                // merges into the same notification.
                                if (!triggerUsers.contains(user)) {
                                    triggerUsers.add(user)
                                }
                                val otherUser: User = userRepository.findUser(
                                    PrivateNotificationType.from(other.type).getUserId(other)
                                )
                                if (!triggerUsers.contains(otherUser)) {
                                    triggerUsers.add(otherUser)
                                }
                                list.remove(other)
                                // Cancels the `j++` below, because removal shifts the next element
                                // into index j, and it must still be checked.
                                j--
                            }
                        }
                        j++
                    }
                }
                // Sorting happens after all merges, so the grouper's comparator sees only the
                // surviving notifications.
                @Suppress("UNCHECKED_CAST")
                Collections.sort(list, grouper.comparator as Comparator<Any?>)
                view.showNotifications(list)
            }
            18 -> {
                // Shows the exception's message, which may be null for an exception created
                // without one.
                val error: Throwable = payload as Exception
                (target as ErrorDisplay).showError(error.message)
            }
            19 -> {
                val response = payload as DeleteAccountResponse
                val viewModel = target as DeleteAccountViewModel
                // Cleared before branching, so every outcome ends the deleting state.
                viewModel.isDeleting = false
                // The sign-out path detaches the socket listener, cancels a still-active socket
                // job, stops realtime, launches the clearing of user data, marks the user logged
                // out and only then emits UserDeletedEvent.
                if (viewModel.session.shouldSignOut()) {
                    val logger = viewModel.logger
                    val tag = viewModel.tag
                    logger.info(tag, "onUserDeleted")
                    val connection = viewModel.socketConnection
                    connection.setListener(null)
                    val job = connection.job
                    if (job != null && job.isActive) {
                        val runningJob = connection.job
                        runningJob?.cancel(null)
                    }
                    (viewModel.realtimeService as RealtimeService).stop()
                    val userData = viewModel.userData as UserDataRepository
                    Launcher.launch(userData, null, null, ClearUserDataTask(userData, null, 0), 3)
                    viewModel.loginState.loggedIn = false
                    viewModel.sendEvent(UserDeletedEvent)
                } else {
                    // Without sign-out, a deeplink in the response takes priority over the plain
                    // finished event.
                    val deeplink = response.deeplink
                    if (deeplink != null) {
                        viewModel.sendEvent(OpenDeeplinkEvent(deeplink))
                    } else {
                        viewModel.sendEvent(DeletionFinishedEvent)
                    }
                }
            }
            20 -> {
                val tagClick = payload as TagClick
                val tagName = (tagClick.item as TagItem).name
                val fragment = target as TagsListFragment
                // Only a fragment hosted in ChatThreadActivity reacts to a tag click; elsewhere
                // the click does nothing.
                if (fragment.activity is ChatThreadActivity) {
                    // A hidden fragment goes through a transaction on its fragment manager before
                    // searching; without a manager that step is skipped.
                    if (fragment.isHidden) {
                        val fragmentManager = fragment.fragmentManagerOrNull()
                        if (fragmentManager != null) {
                            val transaction = androidx.fragment.app.a_2(fragmentManager)
                            transaction.p(fragment)
                            transaction.i(true, true)
                        }
                    }
                    // Stays "" when there is no current object or it has no id, and is then passed
                    // to the search as it is.
                    var chatId = ""
                    // Removes every "@" from the tag name, e.g. "@anna" becomes "anna", before it
                    // is used as the query.
                    val query = tagName.replace("@", "")
                    // An empty adapter hides the tags list, but the search below is still sent.
                    if (fragment.tagsAdapter.items.size == 0) {
                        val activity = fragment.activity as BaseActivity?
                        activity?.hideTagsList()
                    }
                    val chatApi = (fragment.serverManagerLazy.value as ServerManager).chatApi
                    val currentObject = (fragment.viewModel as TagsListViewModel).currentObject
                    if (currentObject != null) {
                        val id = currentObject.objectId()
                        if (id != null) {
                            chatId = id
                        }
                    }
                    // Results return through FragmentApiCallback kind 7 with this fragment.
                    chatApi.searchTags(chatId, query).enqueue(FragmentApiCallback(fragment, 7))
                }
            }
            21 -> {
                val notification = payload as PrivateNotification
                val fragment = target as NotificationsFragment
                val alertOpener = fragment.alertOpener
                val activity = fragment.activity
                // The alert opener gets the fragment's lifecycle scope, so any work it launches
                // there follows the fragment's lifecycle.
                val scope = fragment.lifecycle.coroutineScope
                (alertOpener as AlertOpener).open(notification, activity, scope)
                // Only unread notifications are marked; a null object id sends a mark-read body
                // with an empty id list.
                if (notification.readDate == null) {
                    val body = MarkReadBody()
                    val id = notification.objectId()
                    val ids = ArrayList<String>()
                    if (id != null) {
                        ids.add(id)
                    }
                    body.ids = ids
                    (fragment.serverManager as ServerManager).notificationsApi.markRead(body)
                        .enqueue(MarkReadCallback(3, fragment, notification, false))
                }
            }
            22 -> {
                val reactionUser = payload as ReactionUser
                val activity = target as ReactionsActivity
                // The role name is lowercased with the default locale; a missing role is tracked
                // as the literal "(null)".
                val role = if (reactionUser.user.role() != null) {
                    reactionUser.user.role().name.lowercase(Locale.getDefault())
                } else {
                    "(null)"
                }
                val event = ReactionUserClickEvent(reactionUser.user.userId(), role)
                (activity.analytics as AnalyticsManager).track(event)
                val userId = reactionUser.user.userId()
                (activity.navigator as Navigator).openProfile(userId, activity)
            }
            else -> {
                // Reached for kind 23 from the secondary constructor and for any other unnamed
                // kind.
                val metaData = payload as ReactionsUsersMetaData
                val adapter: ReactionUsersAdapter = (target as ReactionsActivity).adapter
                val items = metaData.items
                @Suppress("UNCHECKED_CAST")
                val users = adapter.users as ArrayList<ReactionUser>
                // The adapter's list is replaced in place, and `notifyDataSetChanged` redraws
                // every row.
                users.clear()
                users.addAll(items)
                // An empty ReactionUser is placed at index 0 ahead of the loaded users, so 3 items
                // give 4 entries.
                users.add(0, ReactionUser())
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Pipeline: parse tensors from the file, rename keys, build the model, then give each TaskSpec
     * in `payload` its rule file. A null at any stage ends the pipeline without touching the
     * tasks.
     */
    override fun onFileReady(file: File) {
        val tasks = payload as ArrayList<*>
        // While ModelStore is in the crashing set, parsing is skipped and no model is built.
        val modelStoreCrashing = CrashShield.crashingObjects.contains(ModelStore::class.java)
        // Layout: 4-byte little-endian header length, a JSON header of tensor shapes, then little-endian float weights.
        val tensors: HashMap<String, Tensor>? = run parse@{
            if (!modelStoreCrashing) {
                try {
                    val stream: InputStream = FileInputStream(file)
                    // The byte count from `available()` sizes the buffer, and `readFully` fills it
                    // completely.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // Needs 4 bytes for the header length, and the whole header must fit; e.g. a
                    // header length of 30 puts the first weights at offset 34.
                    if (available >= 4) {
                        val lengthBuffer = ByteBuffer.wrap(bytes, 0, 4)
                        lengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = lengthBuffer.getInt()
                        var offset = headerLength + 4
                        if (available >= offset) {
                            val header = String(bytes, 4, headerLength, Charsets.UTF_8)
                            val json = JSONObject(header)
                            val names = json.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (k in 0 until length) {
                                keys[k] = names.getString(k)
                            }
                            // Keys are sorted, so weights are read in alphabetical key order. E.g.
                            // "a":[2,3] and "b":[4] with weights at 34: a reads 24 bytes (34 to
                            // 58), b reads 16 (58 to 74).
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val parsed = HashMap<String, Tensor>()
                            var k = 0
                            while (k < length) {
                                val key = keys[k]
                                if (key != null) {
                                    val shapeArray = json.getJSONArray(key)
                                    val rank = shapeArray.length()
                                    val shape = IntArray(rank)
                                    // Starts at 1, so an empty shape array still reads one float.
                                    var count = 1
                                    for (d in 0 until rank) {
                                        shape[d] = shapeArray.getInt(d)
                                        count *= shape[d]
                                    }
                                    val byteCount = count * 4
                                    val end = offset + byteCount
                                    // A tensor running past the end of the file discards the whole
                                    // parse, not just that tensor.
                                    if (end > available) {
                                        return@parse null
                                    }
                                    val weights = ByteBuffer.wrap(bytes, offset, byteCount)
                                    weights.order(ByteOrder.LITTLE_ENDIAN)
                                    val tensor = Tensor(shape)
                                    weights.asFloatBuffer().get(tensor.data, 0, count)
                                    parsed[key] = tensor
                                    offset = end
                                }
                                k++
                            }
                            return@parse parsed
                        }
                    }
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(e, ModelStore::class.java)
                }
            }
            null
        }
        val renamed: HashMap<String, Tensor>? = run rename@{
            if (tensors != null) {
                val result = HashMap<String, Tensor>()
                // The mapping is read only while InferenceModel is not in the crashing set; a
                // throwable is reported and the tensors then keep their original keys.
                val keyMapping: Map<String, String?>? = if (!CrashShield.crashingObjects.contains(InferenceModel::class.java)) {
                    try {
                        InferenceModel.keyMapping
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, InferenceModel::class.java)
                        null
                    }
                } else {
                    null
                }
                for (entry in tensors.entries) {
                    var key = entry.key
                    if (keyMapping != null && keyMapping.containsKey(entry.key)) {
                        // A key mapped to null drops the whole renamed set, so no model is built;
                        // keys absent from the mapping keep their names.
                        key = keyMapping[entry.key] ?: return@rename null
                    }
                    result[key] = entry.value
                }
                return@rename result
            }
            null
        }
        val model: InferenceModel? = if (renamed != null) {
            try {
                // A constructor that throws an Exception yields no model, and the tasks are
                // skipped.
                InferenceModel(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            val size = tasks.size
            var index = 0
            while (index < size) {
                val task = tasks[index] as TaskSpec
                index++
                val fileName = StringJoin.appendAndBuild(StringBuilder().append(task.useCase).append('_'), task.version, "_rule")
                val ruleUrl = task.ruleUrl
                val handler = RuleFileHandler(1, task, model)
                val ruleFile = File(ModelStore.rulesDirectory(), fileName)
                // Download happens only when a URL exists and the file is missing, and the handler
                // goes to the download task. Otherwise the handler gets the local file directly,
                // even if it does not exist.
                if (ruleUrl != null && !ruleFile.exists()) {
                    FileDownloadTask(ruleUrl, ruleFile, handler).execute()
                    continue
                }
                handler.onFileReady(ruleFile)
            }
        }
    }

    /**
     * Returns 1 only when the codec's mime type equals the format's sample mime type or its
     * alternative and the codec supports the format; every other case scores 0.
     */
    override fun score(item: Any?): Int {
        val format = payload as TrackFormat
        val codec = item as CodecDescriptor
        val mimeType = codec.mimeType
        if (mimeType != format.sampleMimeType && mimeType != CodecLookup.alternativeMimeType(format)) {
            return 0
        }
        if (codec.supportsFormat(format, false)) {
            return 1
        }
        return 0
    }

    /**
     * Forwards each user to the sink unchanged.
     */
    override fun onUser(user: User) {
        (payload as UserSink).offer(user)
    }

    /**
     * Cancels any active load before starting a new one, so at most one refresh job from this
     * callback is running. The new job is stored so the next refresh can cancel it.
     */
    override fun onRefresh() {
        val fragment = payload as ConversationsFragment
        val boundaryCallback: ConversationsBoundaryCallback = fragment.conversationsViewModel().boundaryCallback
        val job = boundaryCallback.job
        if (job != null && job.isActive) {
            val runningJob = boundaryCallback.job
            runningJob?.cancel(null)
        }
        // Set before the launch, so the flag is already on when the new job starts.
        boundaryCallback.isRefreshing = true
        boundaryCallback.job = Launcher.launch(boundaryCallback.scope, null, null, SuspendBlock(boundaryCallback, null, 9), 3)
        val analytics = fragment.analytics() as AnalyticsManager
        val eventName = EventName.ConversationsScreenOnSwipeToRefresh
        val bundle = Bundle()
        val event = AnalyticsEvent()
        Bundle()
        event.name = eventName
        event.params = bundle
        // Logs the swipe-to-refresh event with an empty parameter bundle after the reload has been
        // launched.
        analytics.logEvent(event)
    }

    /**
     * Kind 9 calls the stored no-argument constructor; any other kind allocates the class with
     * UnsafeAllocator without running a constructor.
     */
    override fun construct(): Any? {
        when (kind) {
            9 -> {
                val constructor = payload as Constructor<*>
                var instance: Any? = null
                try {
                    instance = constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionText.describe(constructor) + "' with no args", e
                    )
                } catch (e: InvocationTargetException) {
                    Throwables.propagate(
                        "Failed to invoke constructor '" + ReflectionText.describe(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    Throwables.propagate(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
                return instance
            }
            else -> {
                // Any allocation failure is wrapped in a RuntimeException that names the type.
                val type = payload as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Kind 3 passes the provider to the native-component proxy; every other kind passes it to the
     * remote-config proxy with the listener payload.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            3 -> CrashlyticsNativeComponentDeferredProxy.b(payload as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(payload as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * Appends the text of text, data and raw nodes to the builder; other nodes add nothing, and
     * depth is not used.
     */
    override fun visit(node: DomNode, depth: Int) {
        val builder = payload as StringBuilder
        if (node is TextContent) {
            builder.append(node.text())
            return
        }
        if (node is DataContent) {
            builder.append(node.data())
            return
        }
        if (node is RawContent) {
            builder.append(node.rawText())
        }
    }

    /**
     * Kinds 5, 6 and 7 and the default each pass the payload and task to a static helper and
     * return its result unchanged.
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(task: Task<Any?>): Any? =
        when (kind) {
            5 -> SessionReportingCoordinator.b(payload as SessionReportingCoordinator, task)
            6 -> Utils.a(payload as CountDownLatch, task)
            7 -> CrashlyticsWorker.d(payload as Runnable, task)
            else -> {
                @Suppress("UNCHECKED_CAST")
                CrashlyticsWorker.e(payload as SuccessContinuation<Any?, Any?>, task)
            }
        }
}
