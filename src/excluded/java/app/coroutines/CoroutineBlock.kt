/*
 * Provides one suspending entry point, invoke, which picks a block by caseIndex and runs it with
 * receiver, firstArg, secondArg and thirdArg cast to the types that block needs. The blocks cover
 * flow plumbing (relaying, sharing, collecting two flows), locking and Room transaction contexts,
 * and screen-level work such as parsing chat messages, loading sessions, toggling reactions,
 * uploading images and opening profiles. Some cases build further instances of this class: case 3
 * runs case 2 inside a flow, and case 11 runs case 10 for each sharing command. No state is shared
 * between cases except the captured arguments.
 */
package app.coroutines

import analytics.AnalyticsManager
import android.app.Activity
import android.app.PendingIntent
import android.graphics.Rect
import android.net.Uri
import android.util.Patterns
import android.view.ScrollCaptureSession
import android.webkit.URLUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.RoomDatabase
import callbacks.ActionCallback
import chatparsing.ChatMessageParser
import app.chat7.ChatViewModel
import chatthread.ThreadLoader
import com.cloudinary.android.MediaManager
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.bodymodels.ReactionBody
import com.bralador.bralador.managers.server.users.models.HelperRateResponse
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.bralador.ImageUploadResponse
import com.bralador.bralador.network.request.UrlClickRequest
import com.bralador.bralador.network.request.UrlContextType
import com.bralador.bralador.network.response.ContentItem
import com.bralador.bralador.network.response.HelperFeed
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.ui.aggregated_architecture.loyalty.loyalty_progress.LoyaltyProgressActivity
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import app.analytics3.TapActionFromContentFeed
import events.ReactionAddedEvent
import events.ReactionRemovedEvent
import events.SessionGroupOpenedEvent
import chat.feed.CommunityFeedMessageEntity
import chat.feed.ParsedTextEntity
import helperfeed.FirstReactionShown
import helpers.HelpersViewModel
import app.onboarding.journey.LoadingState
import app.tagusers.DispatchFunction1
import media.resourceTypeOf
import app.deeplink.BaseParcelable
import app.deeplink.DeepLinkNavigator
import app.deeplink.OtherUserProfile
import app.readcontent.FeedState
import readcontent.FeedStateLoaded
import app.readcontent.ReadContentViewModel
import app.readcontent.Unspecified
import app.chat6.ChatRoomRepository
import app.chat6.ComponentBundle
import app.chat6.ContentFeedAction
import app.chat6.HelperFeedStore
import app.chat6.ListSubmitter
import app.chat6.MultiHolder
import app.chat6.NotificationHandler
import app.chat6.ServiceCallContinuation
import app.chat6.SuspendingTask
import app.chat6.UserLoader
import app.chat6.UserWatchlistRepository
import app.mentor.session.ChatSessionViewModel
import app.mentor.session.ErrorState
import app.mentor.session.SessionObject
import app.state2.SlugLookup
import app.model2.SlugEntity
import slugtasks.SaveSlugsTask
import app.communityfeed.EntityType
import ui.community.MultiTaskLambda
import ui.showMessage
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import java.util.regex.Pattern
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs one of several suspending blocks, chosen by [caseIndex], over the captured arguments.
 */
class CoroutineBlock(
    var caseIndex: Int,
    var receiver: Any?,
    var firstArg: Any?,
    var secondArg: Any?,
    var thirdArg: Any?
  ) {

    // Emits null first, then collects the source flow through a holder of the last value.
    private suspend fun emitThenCollect(collector: FlowCollector<Any?>): Any? {
        // The holder is shared with the collector wrapper built below, so it sees the same
        // reference that is reset here.
        val lastValue = Ref.ObjectRef<Any?>()
        lastValue.element = null
        // Downstream always receives null before any value from the source flow.
        collector.emit(null)
        (secondArg as Flow<Any?>).collect(a8.t0_2(lastValue, thirdArg as a8.g2_2, collector, 1))
        return Unit
    }

    private suspend fun runLoad(scope: CoroutineScope): Any? {
        // The casts fix what this case expects: firstArg must be a8.g1_2 and secondArg a8.k4_2, or
        // the call throws ClassCastException.
        val accessor = firstArg as a8.g1_2
        val target = accessor.c as a8.p4_2
        val result = target.c(secondArg as a8.k4_2) as a8.o4_2
        // When this nested flag is set, only the AtomicBoolean is raised and nothing is launched.
        // Otherwise the follow-up block runs with the result in the accessor's own coroutine
        // context.
        if (target.a.a) {
            (accessor.h as AtomicBoolean).set(true)
        } else {
            scope.launch(
                accessor.d as CoroutineContext,
                block = a8.f1_2(result, accessor, thirdArg as a8.t1_2, null, 0) as (suspend CoroutineScope.() -> Unit)
            )
        }
        return Unit
    }

    // Collects both flows in child jobs and cancels them all once the scope closes.
    private suspend fun collectBothFlows(scope: a8.h5_2): Any? {
        // Starts at 2, one count per flow. The same counter is handed to both child blocks.
        val remaining = AtomicInteger(2)
        val sink = a3.k(a8.l2_2(scope, null, thirdArg as jc.b_2))
        // A standalone Job rather than the scope's own job, so both collectors hang off a parent
        // that the registration below can cancel on its own.
        val parentJob = Job()
        val flows = arrayOf(firstArg as Flow<Any?>, secondArg as Flow<Any?>)
        // The index passed to each child tells the sink which of the two flows a value came from.
        flows.forEachIndexed { index, flow ->
            scope.launch(
                parentJob,
                block = a8.o2_2(flow, remaining, scope, sink, index, null) as (suspend CoroutineScope.() -> Unit)
            )
        }
        scope.b(a8.p2_2(parentJob, 0))
        return Unit
    }

    private suspend fun collectCombinedUpdates(scope: a8.h5_2): Any? {
        val states = (firstArg as a8.e5_2).c.c as Flow<Any?>
        val updates = (secondArg as a8.f3_2).l
        val transform = thirdArg as jc.b_2
        // Builds a flow whose body runs case 2 of this class, so the states flow and the updates
        // flow are collected side by side with the same transform.
        val combined = a8.x0_2.d { CoroutineBlock(2, null, states, updates, transform).invoke(this) }
        // Suspends until the combined flow completes or this coroutine is cancelled.
        combined.collect(a8.k2_2(scope, 0))
        return Unit
    }

    private suspend fun emitSnapshot(collector: FlowCollector<Any?>): Any? {
        val state = (thirdArg as a8.f3_2).j
        // The snapshot is read while holding the state's mutex, so it cannot interleave with other
        // code that takes the same lock.
        val snapshot = state.a.withLock {
            state.b.l.S()
        }
        collector.emit(a8.c2_2(snapshot, null))
        return Unit
    }

    // Runs the producer block in its own job and forwards every received value downstream.
    private suspend fun relayFromChannel(scope: CoroutineScope): Any? {
        // Capacity 0 makes a rendezvous channel: the producer suspends on every send until this
        // loop receives the value, so values are forwarded one at a time.
        val channel = Channel<Any?>(0)
        val producer = scope.launch(
            block = a8.p_2(channel, thirdArg as Function2<*, *, *>, null) as (suspend CoroutineScope.() -> Unit)
        )
        // The loop ends only when the channel is closed. An exception thrown by emit also leaves
        // it.
        for (value in channel) {
            (secondArg as FlowCollector<Any?>).emit(value)
        }
        // Reached after the channel closes, so the producer job is stopped even if it still has
        // work after closing.
        producer.cancel()
        return Unit
    }

    /**
     * repeatOnLifecycle starts the forwarding block each time the lifecycle reaches the given
     * state and cancels it when the lifecycle drops below that state. It returns only once the
     * lifecycle is destroyed.
     */
    private suspend fun forwardWhileActive(producer: ProducerScope<Any?>): Any? {
        (firstArg as Lifecycle).repeatOnLifecycle(
            secondArg as Lifecycle.State,
            a8.p_2(thirdArg as Flow<Any?>, producer, null, 9) as (suspend CoroutineScope.() -> Unit)
        )
        // Closing the producer ends the channel flow, so its collectors complete once the
        // lifecycle is gone.
        producer.close()
        return Unit
    }

    private suspend fun runLocked(): Any? {
        (secondArg as Mutex).withLock {
            // Running inside coroutineScope means every child the block launches finishes before
            // withLock returns, so the mutex covers all of that work.
            coroutineScope(a8.p_2(thirdArg as Function2<*, *, *>, null, 14) as (suspend CoroutineScope.() -> Any?))
        }
        return Unit
    }

    // Runs the block on the current dispatcher with the database's transaction context attached.
    private suspend fun runInTransactionContext(scope: CoroutineScope): Any? {
        // Throws if the calling context has no dispatcher, because the transaction context is
        // built around it.
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
        val database = firstArg as RoomDatabase
        val context = dispatcher + androidx.room.f1_2(dispatcher)
        // The database's transaction context is added as a thread-context element bound to this
        // combined context, so code in the block can find it.
        val transactionContext = context + database.suspendingTransactionContext.asContextElement(context)
        val continuation = secondArg as CancellableContinuation<Any?>
        // The block's result goes to the waiting continuation instead of being returned. If the
        // block throws, the exception leaves before resumeWith, and the continuation is not
        // resumed here.
        val result = withContext(transactionContext, thirdArg as (suspend CoroutineScope.() -> Any?))
        continuation.resumeWith(Result.success(result))
        return Unit
    }

    private suspend fun emitLastValue(result: ChannelResult<Any?>): Any? {
        val lastValue = secondArg as Ref.ObjectRef<Any?>
        // Successful receives only record the value; nothing is emitted on success.
        if (!result.isFailure) {
            lastValue.element = result.getOrNull()
        }
        val collector = thirdArg as FlowCollector<Any?>
        // A failed result means the channel is closed or failed. A cause is rethrown; a close
        // without a cause flushes the stored value.
        if (result.isFailure) {
            val cause = result.exceptionOrNull()
            if (cause != null) {
                throw cause
            }
            val value = lastValue.element
            // Nothing is emitted when no value has been stored. A stored value identical to
            // bs.b_2.b is emitted as null.
            if (value != null) {
                collector.emit(if (value === bs.b_2.b) null else value)
            }
            // The holder is left at bs.b_2.d after a flush, not at null.
            lastValue.element = bs.b_2.d
        }
        return Unit
    }

    private suspend fun applySharingCommand(command: SharingCommand): Any? {
        val shared = secondArg as MutableSharedFlow<Any?>
        when (command) {
            // collect suspends here for as long as the upstream runs. Case 11 uses collectLatest,
            // so a newer command cancels this collection.
            SharingCommand.START -> (firstArg as Flow<Any?>).collect(shared)
            // STOP does nothing itself: cancelling the START collection is what stops sharing.
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // thirdArg is the receiver that case 11 passes in. When it is `as`.z0_2.a the
                // replay cache is cleared; otherwise thirdArg is pushed into the shared flow with
                // tryEmit, which does not suspend.
                if (thirdArg === `as`.z0_2.a) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(thirdArg)
                }
            }
        }
        return Unit
    }

    private suspend fun launchSharing(): Any? {
        val upstream = secondArg as Flow<Any?>
        val shared = thirdArg as MutableSharedFlow<Any?>
        val started = firstArg as SharingStarted
        // Eagerly starts collecting at once, and the upstream is never stopped by subscriber
        // changes.
        if (started === SharingStarted.Eagerly) {
            upstream.collect(shared)
            return Unit
        }
        // Any strategy other than Eagerly or Lazily is driven by its command flow.
        // distinctUntilChanged drops repeated commands, and collectLatest cancels the previous
        // command's work when a new one arrives.
        if (started !== SharingStarted.Lazily) {
            started.command(shared.subscriptionCount).distinctUntilChanged().collectLatest { command ->
                CoroutineBlock(10, null, upstream, shared, receiver).invoke(command)
            }
            return Unit
        }
        // Lazily waits for the first subscription count that passes the given predicate, then
        // collects for as long as the upstream runs.
        shared.subscriptionCount.first(`as`.k0_2(2, 0, null) as (suspend (Int) -> Boolean))
        upstream.collect(shared)
        return Unit
    }

    // Splits every message into text, URL, e-mail, mention and hyperlink parts.
    private suspend fun parseMessages(): Any? {
        val messages = receiver as List<ChatMessage>
        val parser = secondArg as ChatMessageParser
        val slugRepository = parser.slugRepository
        // Each match yields one string per mention. The mention pattern stops only at a space, so
        // in "hi @bob, ok" the captured text includes the comma.
        val mentions = messages.map { message ->
            Regex("@([^ ]+)").findAll(message.message)
                .map(DispatchFunction1(16) as (MatchResult) -> String)
                .toList()
        }
        // Duplicates are removed so each slug is looked up and fetched once.
        val slugs = mentions.flatten().toSet().toList()
        if (slugs.isNotEmpty()) {
            // The count of locally stored slugs is compared with the number requested. A smaller
            // count means at least one slug is unknown, which triggers a remote fetch.
            val storedCount = withContext(
                Dispatchers.IO,
                SlugLookup(slugRepository, slugs, null, 0) as (suspend CoroutineScope.() -> Any?)
            ) as Number
            if (storedCount.toInt() < slugs.size) {
                val messageStore = parser.messageStore
                // Remote lookup takes handles without the leading "@". The saved entities add it
                // back, so local keys keep the "@" form.
                val handles = slugs.map { it.removePrefix("@") }
                val users = withContext(
                    Dispatchers.IO,
                    ListSubmitter(messageStore as UserWatchlistRepository, handles, null, 1)
                        as (suspend CoroutineScope.() -> Any?)
                ) as List<User>
                // Slug and display name are both stored with an "@" prefix, matching the keys used
                // by displayNames below.
                val entities = users.map { user -> SlugEntity("@" + user.slug, "@" + user.name, user.id) }
                withContext(
                    Dispatchers.IO,
                    SaveSlugsTask(slugRepository, entities, null, 12) as (suspend CoroutineScope.() -> Any?)
                )
            }
        }
        // This lookup runs even when slugs is empty, and it returns only the slugs now stored.
        val known = withContext(
            Dispatchers.IO,
            SlugLookup(slugRepository, slugs, null, 1) as (suspend CoroutineScope.() -> Any?)
        ) as List<SlugEntity>
        val formatter = parser.dateFormatter
        // Keys are "@"-prefixed slugs. A mention counts as known only if its full matched text,
        // including the "@", is a key here.
        val displayNames = known.associate { it.slug to it.displayName }
        val currentUserId = thirdArg as String
        // Each message becomes one entity whose parts cover the whole text, in order, without
        // gaps.
        return messages.map { message ->
            val isMine = message.userId == currentUserId
            val userId = message.userId
            val roomId = message.roomId
            val createdAt = message.createdAt
            val createdAtMillis = formatter.parse(createdAt).epochMillis()
            val text = message.message
            val parts = ArrayList<ParsedTextEntity>()
            val webUrl = Patterns.WEB_URL
            val email = Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}", 2)
            val mention = Pattern.compile("@([^ ]+)")
            // Matches an anchor tag whose href is quoted with either a plain or a
            // backslash-escaped double quote. Group 1 is the href and group 2 is the link text.
            val hyperlink = Pattern.compile("<a\\s+href=(?:\\\\\"|\")(.*?)(?:\\\\\"|\")>(.*?)</a>")
            // The alternation returns the leftmost match. At the same start position, the
            // alternatives are tried in the order email, web URL, mention, hyperlink.
            val matcher = Pattern.compile(
                "(" + email.pattern() + ")|(" + webUrl.pattern() + ")|(" + mention.pattern() + ")|(" +
                    hyperlink.pattern() + ")"
            ).matcher(text)
            // Marks the end of the last emitted part. Any gap before the next match becomes a TEXT
            // part.
            var last = 0
            while (matcher.find()) {
                // Example: for "hi @bob see x.com" with @bob known, the parts are TEXT "hi "
                // [0,3), mention [3,7), TEXT " see " [7,12), and a URL "x.com" [12,17) added by
                // this loop when WEB_URL matches it.
                if (matcher.start() > last) {
                    parts.add(
                        ParsedTextEntity(last, matcher.start(), text.substring(last, matcher.start()), EntityType.TEXT.type, null)
                    )
                }
                var token = matcher.group()
                var type = if (Patterns.WEB_URL.matcher(token).matches() &&
                    URLUtil.isValidUrl(
                        if (!token.startsWith("http://") && !token.startsWith("https://")) "https://" + token else token
                    )
                ) {
                    EntityType.URL
                } else if (Patterns.EMAIL_ADDRESS.matcher(token).matches()) {
                    EntityType.EMAIL
                } else if (mention.matcher(token).matches()) {
                    EntityType.USER_SLUG
                } else if (hyperlink.matcher(token).matches()) {
                    EntityType.HYPERLINK
                } else {
                    EntityType.TEXT
                }
                // Mentions of unknown users stay plain text.
                if (type == EntityType.USER_SLUG) {
                    val slugMatcher = mention.matcher(token)
                    slugMatcher.find()
                    if (!displayNames.containsKey(slugMatcher.group(0))) {
                        type = EntityType.TEXT
                    }
                }
                // Hyperlinks link to their href. Known mentions link to the "@" slug itself. Every
                // other type has no link.
                val link: String? = when (type) {
                    EntityType.HYPERLINK -> {
                        val linkMatcher = hyperlink.matcher(token)
                        if (linkMatcher.find()) linkMatcher.group(1) else null
                    }
                    EntityType.USER_SLUG -> {
                        val slugMatcher = mention.matcher(token)
                        if (slugMatcher.find() && displayNames.containsKey(slugMatcher.group(0))) slugMatcher.group(0) else null
                    }
                    else -> null
                }
                // Hyperlinks show their inner text and known mentions show the stored display
                // name. Every other token is shown as matched.
                val display: String? = when (type) {
                    EntityType.HYPERLINK -> {
                        val linkMatcher = hyperlink.matcher(token)
                        if (linkMatcher.find()) {
                            token = linkMatcher.group(2)
                        }
                        token
                    }
                    EntityType.USER_SLUG -> {
                        val slugMatcher = mention.matcher(token)
                        if (slugMatcher.find() && displayNames.containsKey(slugMatcher.group(0))) {
                            displayNames[slugMatcher.group(0)] ?: token
                        } else {
                            token
                        }
                    }
                    else -> token
                }
                // Start and end are those of the whole match, even when the displayed text differs
                // from it.
                parts.add(ParsedTextEntity(matcher.start(), matcher.end(), display!!, type.type, link))
                last = matcher.end()
            }
            // Adds any text after the final match. An empty message produces no parts at all.
            if (last < text.length) {
                parts.add(ParsedTextEntity(last, text.length, text.substring(last), EntityType.TEXT.type, null))
            }
            CommunityFeedMessageEntity(userId, roomId, createdAtMillis, message, parts, isMine)
        }
    }

    private suspend fun loadSessionGroup(scope: CoroutineScope): Any? {
        val viewModel = thirdArg as ChatSessionViewModel
        val sessionRepository = viewModel.sessionRepository
        // This job is launched without being awaited, so it runs alongside the group load below.
        scope.launch(block = j2.g0_2(viewModel, null, 1) as (suspend CoroutineScope.() -> Unit))
        val group = withContext(
            sessionRepository.ioDispatcher,
            MultiTaskLambda(sessionRepository, viewModel.sessionGroupId, null, 1) as (suspend CoroutineScope.() -> Any?)
        ) as SessionGroup?
        if (group == null) {
            // A missing group becomes an error state. Nothing is tracked and the joined status is
            // not checked.
            viewModel.setState(ErrorState(IOException()))
            return Unit
        }
        viewModel.sessionGroup = group
        (viewModel.eventSink as AnalyticsManager).track(SessionGroupOpenedEvent(group.name, group.type))
        // Only the first emission of the joined-groups flow is read. A null list leaves isJoined
        // unchanged.
        val joinedGroups = sessionRepository.joinedGroups.first() as List<SessionGroup>?
        if (joinedGroups != null) {
            // Only sets isJoined to true. An earlier true value is never reset here.
            for (joined in joinedGroups) {
                if (joined.id == viewModel.sessionGroupId) {
                    viewModel.isJoined = true
                }
            }
        }
        // Publishes the loaded group together with the joined flag worked out above.
        viewModel.setState(SessionObject(group, viewModel.isJoined))
        return Unit
    }

    private suspend fun navigateToTarget(): Any? {
        (firstArg as DeepLinkNavigator).navigate(
            receiver as BaseParcelable,
            secondArg as androidx.lifecycle.h0_2,
            thirdArg as Activity
        )
        return Unit
    }

    // Opens the profile only if the user can be loaded.
    private suspend fun openUserProfile(): Any? {
        // The lookup only confirms that the user exists. The intent is built from thirdArg, not
        // from the looked-up user.
        val activity = secondArg as Activity
        val navigator = firstArg as DeepLinkNavigator
        val tag = navigator.logTag
        val logger = navigator.logger
        try {
            val repository = navigator.messageStore
            val userId = (receiver as OtherUserProfile).userId
            val user = withContext(
                Dispatchers.IO,
                ServiceCallContinuation(repository as UserWatchlistRepository, userId, null, 9)
                    as (suspend CoroutineScope.() -> Any?)
            )
            // A null user only logs a warning, and no screen is opened.
            if (user as User? != null) {
                activity.startActivity(OtherProfileActivity.createIntent(activity, thirdArg as String))
            } else {
                logger.warning(tag, "Failed to validate user by id: $userId")
            }
        } catch (e: Exception) {
            // A failed lookup is logged and swallowed, so the caller never sees the exception.
            logger.error(tag, "Failed to validate user by id: ${(receiver as OtherUserProfile).userId}", e)
        }
        return Unit
    }

    private suspend fun loadIntoTarget(producer: ProducerScope<Any?>): Any? {
        val target = na.b_2(producer, firstArg as android.support.v4.media.session.b_2)
        val request = secondArg as com.bumptech.glide.n_2
        // The same target object is passed in two parameter positions of the request call.
        request.H(target, target, request, com.bumptech.glide.i_2(0))
        // Keeps the producer open until it is closed or its collector cancels. Then the cleanup
        // runs with thirdArg and the target.
        producer.awaitClose(j2.c_2(1, thirdArg as com.bumptech.glide.q_2, target) as () -> Unit)
        return Unit
    }

    private suspend fun loadThreadAndOpenMessage(): Any? {
        val activity = firstArg as ChatThreadActivity
        val chatManager = activity.chatManager()
        val threadId = receiver as String
        val api = activity.chatThreadApi
        // withContext returns to the caller's dispatcher, so openMessage runs only after the
        // thread load has finished.
        withContext(Dispatchers.IO, ThreadLoader(api, threadId, chatManager, null) as (suspend CoroutineScope.() -> Any?))
        activity.openMessage(secondArg as ChatMessage, thirdArg as String)
        return Unit
    }

    private suspend fun openContentItem(): Any? {
        val item = thirdArg as ContentItem
        val viewModel = secondArg as ReadContentViewModel
        val feedState = viewModel.feedState
        val state: FeedState
        // An item without a URL becomes Unspecified, and no action is recorded with the
        // repository.
        if (item.action.url == null) {
            state = Unspecified
        } else {
            val target = (viewModel.navigator as DeepLinkNavigator).parse(item.action.url)
            // The action is recorded on IO before the loaded state is posted.
            withContext(
                Dispatchers.IO,
                ContentFeedAction(item.id, viewModel.contentFeedRepository, null) as (suspend CoroutineScope.() -> Any?)
            )
            state = FeedStateLoaded(target)
        }
        // The state is posted and the tap is tracked for both branches.
        feedState.k(state)
        (viewModel.eventSink as AnalyticsManager).track(TapActionFromContentFeed(item.id))
        return Unit
    }

    // Replaces the running session, cancelling the previous one, and clears it when done.
    private suspend fun runExclusiveSession(scope: CoroutineScope): Any? {
        val current = secondArg as AtomicReference<p1.r?>
        // The session pairs the calling coroutine's job with the value that firstArg produces for
        // this scope.
        val session = p1.r(scope.coroutineContext.job, (firstArg as (CoroutineScope) -> Any?).invoke(scope))
        // getAndSet publishes the new session and returns the one it replaced in a single atomic
        // step.
        val previous = current.getAndSet(session)
        if (previous != null) {
            // Waits until the replaced session's job has fully finished, so its work cannot
            // overlap the block below.
            previous.a.cancelAndJoin()
        }
        try {
            return (thirdArg as (suspend (Any?) -> Any?)).invoke(session.b)
        } finally {
            // Clears the reference only while it still holds this session. If a newer call has
            // replaced it, the newer session is left in place.
            while (!current.compareAndSet(session, null) && current.get() === session) {
            }
        }
    }

    private suspend fun runHelperFeedSetup(): Any? {
        val viewModel = receiver as HelpersViewModel
        val goals = viewModel.goalsRepository
        // Loading is shown before any IDs are stored or data is fetched.
        viewModel.setState(LoadingState())
        val primaryId = secondArg as String
        // The ID must be stored first, because loadHelpers below reads viewModel.primaryId and
        // asserts it is not null.
        viewModel.primaryId = primaryId
        viewModel.secondaryId = thirdArg as String
        val ids = listOf(primaryId)
        // The goals for the single primary ID are loaded on IO before the helpers load begins.
        val first = a8.v_2(
            withContext(Dispatchers.IO, SuspendingTask(goals, ids, null, 10) as (suspend CoroutineScope.() -> Any?)),
            4
        )
        val second = a8.v_2(goals.loadHelpers(viewModel.primaryId!!, 3, true), 4)
        // Both results are combined inside coroutineScope, so this case returns only after every
        // child the combining block launches has finished.
        coroutineScope(
            androidx.lifecycle.i1_2(second, first, bs.u_2.a, a8.t2_2(viewModel, null, 1), null, 3)
                as (suspend CoroutineScope.() -> Any?)
        )
        return Unit
    }

    private suspend fun sendUrlClick(): Any? {
        val api = (firstArg as ChatRoomRepository).api
        val request = UrlClickRequest(receiver as String, secondArg as UrlContextType, thirdArg as String)
        // Returns the API call's result directly, unlike most other cases, which return Unit.
        return api.reportUrlClick(request)
    }

    // Toggles the reaction on a helper feed item and shows the first-reaction hint once.
    private suspend fun applyHelperReaction(): Any? {
        val reactionType = secondArg as ReactionType
        val itemId = thirdArg as String
        val store = receiver as HelperFeedStore
        var message: ChatMessage? = null
        val feed = withContext(
            Dispatchers.IO,
            j2.g0_2(store, null, 24) as (suspend CoroutineScope.() -> Any?)
        ) as HelperFeed
        // A feed without items, or with no item matching itemId, ends the case with no API call
        // and no state change.
        val items = feed.items ?: return Unit
        val item = items.firstOrNull { it.content.id == itemId } ?: return Unit
        val body = ReactionBody(reactionType, source = "HELPER_FEED")
        // NONE yields null, so neither the add nor the remove call runs. The item is still updated
        // below with a null message.
        val reacted: Boolean? = when (reactionType) {
            ReactionType.NONE -> null
            ReactionType.HEART -> item.content.myReactions.contains(ReactionType.HEART.reactionName)
            ReactionType.LIGHT_BULB -> item.content.myReactions.contains(ReactionType.LIGHT_BULB.reactionName)
            ReactionType.BEEN_THERE -> item.content.myReactions.contains(ReactionType.BEEN_THERE.reactionName)
        }
        // An existing reaction of this type is removed, and a missing one is added. The analytics
        // event is tracked before the call.
        if (reacted == true) {
            val eventSink = store.eventSink
            (eventSink as AnalyticsManager).track(ReactionRemovedEvent(reactionType.getAnalyticsName(reactionType)!!))
            message = store.chatApi.removeReaction(itemId, body) as ChatMessage?
        } else if (reacted == false) {
            val eventSink = store.eventSink
            (eventSink as AnalyticsManager).track(ReactionAddedEvent(reactionType.getAnalyticsName(reactionType)!!))
            message = store.chatApi.addReaction(itemId, body) as ChatMessage?
        }
        val prefs = store.preferences
        // The hint is shown once: only when it has not been shown before, the item is not the
        // user's own content, and the item had no reactions of the user's before this toggle.
        if (!prefs.getPreferences("preferences_general_data").getBoolean("helpers_feed_first_reaction_shown", false)
            && !item.isOwnContent && item.content.myReactions.size <= 0) {
            prefs.logger.debug(prefs.tag, "set helpers_feed_first_reaction_shown to [true]")
            prefs.getPreferences("preferences_general_data").edit().putBoolean("helpers_feed_first_reaction_shown", true).apply()
            store.uiEvents.post(FirstReactionShown)
        }
        // Runs for every reaction type that reaches this point, including NONE.
        store.updateItem(message, itemId)
        store.refresh()
        return Unit
    }

    private suspend fun showPersonalNotification(): Any? {
        val handler = firstArg as NotificationHandler
        val context = handler.context
        val intent = LoyaltyProgressActivity.createIntent(context)
        // Masking keeps the low 28 bits of the current time, so the request code is a non-negative
        // Int.
        val pendingIntent = PendingIntent.getActivity(
            context, (System.currentTimeMillis() and 0xfffffffL).toInt(), intent, 201326592
        )
        // The built notification goes in a holder so the IO block receives it by reference.
        val builder = Ref.ObjectRef<Any?>()
        val notification = handler.buildNotification(
            handler.context, "Personal Updates", receiver as String, secondArg as String, pendingIntent
        )
        notification.c(true)
        notification.d(-1)
        builder.element = notification
        withContext(
            Dispatchers.IO,
            a8.d3_2(thirdArg as PrivateNotification, handler, builder, null, 8) as (suspend CoroutineScope.() -> Any?)
        )
        return Unit
    }

    private suspend fun uploadImage(producer: ProducerScope<Any?>): Any? {
        val bundle = thirdArg as ComponentBundle
        val uri = firstArg as Uri
        val options = HashMap<String, Any?>()
        val response = secondArg as ImageUploadResponse
        // The signed fields from the upload response are passed through unchanged.
        options["public_id"] = response.public_id
        options["signature"] = response.signature
        options["api_key"] = response.api_key
        options["timestamp"] = response.timestamp
        val resourceType = resourceTypeOf(bundle.context, uri)
        if (resourceType != null) {
            // Locale.ROOT keeps the lowercase name the same on every device locale. The key is
            // left out when no resource type is found for the URI.
            options["resource_type"] = resourceType.name.lowercase(Locale.ROOT)
        }
        // The callback gets the producer, so upload results reach this flow through it.
        MediaManager.get().upload(uri).options(options).callback(MultiHolder(0, producer, bundle)).dispatch()
        // Keeps the flow open until the producer is closed or its collector cancels.
        producer.awaitClose(s0.f_2(1) as () -> Unit)
        return Unit
    }

    // Returns the tagged users by id, fetching the ones missing locally.
    private suspend fun fetchTaggedUsers(): Any? {
        val repository = secondArg as UserWatchlistRepository
        // Linked sets keep insertion order and drop duplicates.
        val users = LinkedHashSet<User>()
        val missingIds = LinkedHashSet<String>()
        // The block fills users with the users it resolves and missingIds with the IDs it could
        // not resolve.
        withContext(
            Dispatchers.Default,
            i0.h_2(thirdArg as ArrayList<*>, repository, users, missingIds, null, 1) as (suspend CoroutineScope.() -> Any?)
        )
        // With no missing IDs, no network call is made and nothing is cached.
        if (missingIds.isNotEmpty()) {
            val fetched = repository.usersApi.getUsersByIds(missingIds.toList()) as List<User>
            // Fetched users are cached before being added to the result.
            repository.userCache.saveAll(fetched)
            users.addAll(fetched)
        }
        // Users are keyed by ID. If two users share an ID, the later one wins.
        return users.map { Pair(it.id, it) }.toMap()
    }

    private suspend fun loadUserDetails(): Any? {
        val viewModel = receiver as ChatViewModel
        val repository = viewModel.messageStore as UserWatchlistRepository
        val result = withContext(
            Dispatchers.IO,
            UserLoader(repository, secondArg as String, thirdArg as String, null, 1) as (suspend CoroutineScope.() -> Any?)
        )
        // A null result is stored as is, and the refresh then runs either way.
        viewModel.helperRate = result as HelperRateResponse?
        viewModel.refreshState()
        return Unit
    }

    private suspend fun collectAndClear(scope: p2.n0_2): Any? {
        coroutineScope(
            a8.d3_2(scope, firstArg as Function1<*, *>, secondArg as u0.b_2, thirdArg as u0.m_2, null)
                as (suspend CoroutineScope.() -> Any?)
        )
        // Runs only after every coroutine started in the scope above has finished.
        x1.d_2.a()
        // Returns null, unlike most cases, which return Unit.
        return null
    }

    private suspend fun observeAndRun(): Any? {
        val state = secondArg as b1.e1_2
        // No message is shown while the state value is null.
        if (state.value as String? == null) {
            return Unit
        }
        val text = state.value as String
        showMessage(text, firstArg as g0.u_2, (receiver as b8.b_2).c(), ActionCallback(20, thirdArg as Function0<*>))
        return Unit
    }

    private suspend fun captureScrollImage(): Any? {
        val rect = secondArg as Rect
        // The rect's edges are copied one by one, and the captured result is converted before it
        // is passed to the consumer.
        val captured = v2.d_2.a(
            firstArg as v2.d_2,
            receiver as ScrollCaptureSession,
            l3.k(rect.left, rect.top, rect.right, rect.bottom)
        ) as l3.k
        (thirdArg as Consumer<Any?>).accept(w1.z_2.w(captured))
        return Unit
    }

    /**
     * The param is cast to the type the selected case needs, and a mismatch throws
     * ClassCastException. Cases 7, 11, 12, 14, 15, 17, 18, 20–23, 25, 26 and 28 ignore param.
     */
    suspend fun invoke(param: Any?): Any? = when (caseIndex) {
        0 -> emitThenCollect(param as FlowCollector<Any?>)
        1 -> runLoad(param as CoroutineScope)
        2 -> collectBothFlows(param as a8.h5_2)
        3 -> collectCombinedUpdates(param as a8.h5_2)
        4 -> emitSnapshot(param as FlowCollector<Any?>)
        5 -> relayFromChannel(param as CoroutineScope)
        6 -> forwardWhileActive(param as ProducerScope<Any?>)
        7 -> runLocked()
        8 -> runInTransactionContext(param as CoroutineScope)
        9 -> emitLastValue(param as ChannelResult<Any?>)
        10 -> applySharingCommand(param as SharingCommand)
        11 -> launchSharing()
        12 -> parseMessages()
        13 -> loadSessionGroup(param as CoroutineScope)
        14 -> navigateToTarget()
        15 -> openUserProfile()
        16 -> loadIntoTarget(param as ProducerScope<Any?>)
        17 -> loadThreadAndOpenMessage()
        18 -> openContentItem()
        19 -> runExclusiveSession(param as CoroutineScope)
        20 -> runHelperFeedSetup()
        21 -> sendUrlClick()
        22 -> applyHelperReaction()
        23 -> showPersonalNotification()
        24 -> uploadImage(param as ProducerScope<Any?>)
        25 -> fetchTaggedUsers()
        26 -> loadUserDetails()
        27 -> collectAndClear(param as p2.n0_2)
        // Every index not listed above, including negative ones, falls through to the
        // scroll-capture case.
        28 -> observeAndRun()
        else -> captureScrollImage()
    }
}
