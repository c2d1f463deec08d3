/*
 * Packs nine suspend bodies into one function object. Each constructor fixes a state code and
 * fills the shared receiver, payload, extra and enabled slots, and invoke dispatches on that code
 * to a private method that casts the slots back to the types its constructor stored. Codes 0, 2, 4
 * and 6 have no dedicated constructor and come from the generic ones taking an explicit state.
 * Code 6 builds a code-4 instance itself and runs it on the IO dispatcher. Only codes 0 and 3 read
 * the invoke argument, and each casts it to a fixed type.
 */
package androidx.room

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveDataScope
import chatdata.ChatItemQuery
import app.chat9.ChatSystemItem
import chats.DefaultChatItemFetcher
import chattree.AnimationFrameBlock
import chattree.ChatTreeHolder
import chattree.DaoWriteBlock
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.UserConfigFlags
import com.bralador.bralador.network.response.WellnessProfileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.zennenia.MyAllZenneNiaViewModel
import pressable.PressTimings
import pressable.PressableNode
import app.chat6.ChatRoomRepository
import repositories.UserConfigRepository
import repositories.UserRepository
import screendata.ScreenUpdateBlock
import app.chat.tasks.ScreenRepository
import sessionitems.SessionPosition
import sqlsupport.ConnectionSql
import targets.AnimationTarget
import app.chat7.ChatViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspend blocks of several callers, selected by [state].
 */
class l0_2 private constructor(
    val state: Int,
    var receiver: Any?,
    var payload: Any?,
    val extra: Any?,
    var enabled: Boolean
) : suspend (Any?) -> Any? {

    /**
     * State 8: the receiver is the interaction source, the payload is the press and extra is the
     * node, while enabled picks which node slot receives the press.
     */
    constructor(
        interactionSource: MutableInteractionSource,
        press: PressInteraction.Press,
        enabled: Boolean,
        node: PressableNode
    ) : this(8, interactionSource, press, node, enabled)

    /**
     * Generic constructor; it and the next one differ only in parameter order, and both leave the
     * receiver null.
     */
    constructor(payload: Any?, extra: Any?, enabled: Boolean, state: Int) :
        this(state, null, payload, extra, enabled)

    constructor(payload: Any?, enabled: Boolean, extra: Any?, state: Int) :
        this(state, null, payload, extra, enabled)

    /**
     * State 3; enabled is fixed to false and runZenneNia never reads it.
     */
    constructor(viewModel: MyAllZenneNiaViewModel, sessions: List<Any?>) :
        this(3, null, viewModel, sessions, false)

    constructor(repository: ScreenRepository, key: String, value: String, enabled: Boolean) :
        this(7, repository, key, value, enabled)

    /**
     * State 1; enabled decides whether the progress snaps back to 0 before animating.
     */
    constructor(
        enabled: Boolean,
        holder: ChatTreeHolder,
        spec: AnimationSpec<Float>,
        target: AnimationTarget
    ) : this(1, holder, spec, target, enabled)

    /**
     * State 5; forceRefresh goes into enabled, and a true value empties the whole cache before the
     * lookup.
     */
    constructor(forceRefresh: Boolean, repository: UserRepository) :
        this(5, null, null, repository, forceRefresh)

    /**
     * Any state outside 0 to 7, including 8, falls through to emitDelayedPress.
     */
    override suspend fun invoke(argument: Any?): Any? = when (state) {
        0 -> runDatabaseMaintenance(argument as i1_2)
        1 -> runProgressAnimation()
        2 -> releasePress()
        3 -> runZenneNia(argument as LiveDataScope<List<Any?>>)
        4 -> runChatItemSync()
        5 -> loadWellnessProfile()
        6 -> runUserChatStatus()
        7 -> runScreenCheck()
        else -> emitDelayedPress()
    }

    private suspend fun runDatabaseMaintenance(connection: i1_2): Unit {
        val db = payload as n0_2
        val tableNames = extra as Array<String>
        if (!connection.b()) {
            db.invalidationTracker.e()
        }
        // The enabled flag and table names are passed into the block run under IMMEDIATE mode.
        connection.a(h1_2.IMMEDIATE, k0_2(enabled, tableNames, null))
        // Checkpoint and vacuum only when no transaction is open on the connection.
        if (connection.b()) return
        ConnectionSql.execSql(connection, "PRAGMA wal_checkpoint(FULL)")
        ConnectionSql.execSql(connection, "VACUUM")
        val tracker = db.invalidationTracker
        tracker.c.f(tracker.f, tracker.g)
    }

    private suspend fun runProgressAnimation(): Unit {
        val holder = receiver as ChatTreeHolder
        try {
            // Without enabled, the animation continues from the current progress value toward 1
            // instead of restarting at 0.
            if (enabled) holder.progress.snapTo(0f)
            holder.progress.animateTo(
                1f,
                payload as AnimationSpec<Float>,
                block = AnimationFrameBlock(extra as AnimationTarget, holder, 0)
            )
        } finally {
            // The finally block makes update(false) run even when the animation is cancelled or
            // throws.
            holder.update(false)
        }
    }

    private suspend fun releasePress(): Unit {
        val pressState = payload as MutableState<PressInteraction.Press?>
        val interactionSource = extra as MutableInteractionSource?
        val press = pressState.value
        // With no press stored, nothing is emitted and the state is left untouched.
        if (press != null) {
            val interaction: Interaction =
                if (enabled) PressInteraction.Release(press) else PressInteraction.Cancel(press)
            // A null source skips the emit, but the stored press is still cleared below.
            interactionSource?.emit(interaction)
            pressState.value = null
        }
    }

    private suspend fun runZenneNia(scope: LiveDataScope<List<Any?>>): Unit {
        val vm = payload as MyAllZenneNiaViewModel
        val list = extra as List<Any?>
        try {
            val flags = (vm.analyticsTracker.repository as UserConfigRepository).config.value as UserConfigFlags?
            val showLast = flags != null && flags.isLastSessionFirst()
            val items = vm.sessionsRepository.buildItems(
                list,
                if (showLast) SessionPosition.LAST else SessionPosition.NONE
            )
            scope.emit(items)
        } catch (e: Throwable) {
            vm.logger.error(com.bumptech.glide.c_2.s(scope), "Failed to get my mentored sessions", e)
            // On failure the scope still receives a value, an empty list, after the error is
            // logged.
            scope.emit(emptyList())
        }
    }

    private suspend fun runChatItemSync(): Unit {
        val repo = payload as ChatRoomRepository
        val item = extra as ChatSystemItem
        val queryDao = repo.chatItemDao
        // The read either returns its result directly or suspends and resumes through the
        // continuation. An existing row is always rewritten with the item, and a missing one is
        // written only when enabled is set.
        val existing = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            com.bumptech.glide.d_2.K(queryDao.database, continuation, ChatItemQuery(item.id, queryDao, 0), true, false)
        } as ChatSystemItem?
        if (existing != null) {
            val dao = repo.chatItemDao
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                com.bumptech.glide.d_2.K(dao.database, continuation, DaoWriteBlock(7, dao, item), false, true)
            }
        } else if (enabled) {
            val dao = repo.chatItemDao
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                com.bumptech.glide.d_2.K(dao.database, continuation, DaoWriteBlock(7, dao, item), false, true)
            }
        }
    }

    private suspend fun loadWellnessProfile(): Any? {
        val repo = extra as UserRepository
        if (enabled) repo.cache.clear()
        // On a miss, the api result's data is stored under the same key before it is returned, so
        // the next call is served from the cache.
        val cached = repo.cache.get("CACHE_WELLNESS_PROFILE_ID") as WellnessProfileData?
        return cached ?: repo.api.getWellnessProfile().data
            .also { repo.cache.put("CACHE_WELLNESS_PROFILE_ID", it) }
    }

    private suspend fun runUserChatStatus(): Unit {
        val vm = payload as ChatViewModel
        val user = extra as User
        // The fetch result is assigned even when null, and a null result skips the sync.
        vm.chatItem = (vm.repository as DefaultChatItemFetcher).fetch(user, vm.roomId)
        val item = vm.chatItem
        if (item != null) {
            val chatRooms = vm.chatRoomStore as ChatRoomRepository
            // Runs a state-4 copy on the IO dispatcher with enabled forwarded, so a chat item that
            // is not stored yet is written only when this task's enabled flag is set.
            withContext(Dispatchers.IO, l0_2(chatRooms, item, enabled, 4))
        }
    }

    private suspend fun runScreenCheck(): Unit {
        val dao = (receiver as ScreenRepository).screenDao
        com.bumptech.glide.d_2.J(
            dao.database,
            ScreenUpdateBlock(dao, payload as String, extra as String, enabled, null)
        )
    }

    private suspend fun emitDelayedPress(): Unit {
        val press = payload as PressInteraction.Press
        // Cancellation during this delay means the press is never emitted and the node keeps its
        // previous values.
        delay(PressTimings.tapIndicationDelay)
        (receiver as MutableInteractionSource).emit(press)
        val node = extra as PressableNode
        if (enabled) {
            // A true enabled flag stores the press in primaryPress, and false stores it in
            // secondaryPress.
            node.primaryPress = press
        } else {
            node.secondaryPress = press
        }
    }
}
