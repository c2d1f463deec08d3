/*
 * Four unrelated suspend bodies live in one suspend lambda, and the mode set by the chosen
 * constructor picks which one runs. Each public constructor stores its inputs in target, argument
 * and index. create copies those inputs into a fresh instance, and invoke builds that instance and
 * starts invokeSuspend with Unit. invokeSuspend is a state machine: before each suspending call a
 * body records its step, returns the suspended marker if the callee suspends, and on resume skips
 * the finished steps. Modes 0 and 2 keep their step in index and a saved count in label, while
 * modes 1 and 3 keep their step in label and read index as data.
 */
package app.chat6

import app.analytics.events.PrivateChatIceBreakersClicked
import app.analytics.events.PrivateChatSendMessage
import analytics.AnalyticsManager
import analytics.EventSink
import app.analytics3.AttrSendPrMsgEvent
import app.analytics3.SetGoalsPressed
import app.analytics.events.SaveGoalsButtonTapped
import storage.StorageQuery
import app.chat7.ChatViewModel
import app.chat7.FinishState
import app.chat7.GoalsViewModel
import app.chat7.LoadEvents
import app.focus.Check
import app.helpers.feed.HelpersFeedItemTyped
import app.helpers.feed.HelpersFeedViewModelImpl
import app.helpers.feed.ItemUI
import app.parcelable.UploadingChatMessage
import app.util2.AppUtils
import app.coroutines.CoroutineBlock
import kotlin.coroutines.intrinsics.CoroutineSingletons
import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.users.models.User
import dispatch.DefaultColorScheme
import concurrent.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import concurrent.DispatcherProvider
import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.jvm.internal.SuspendLambda
import errors.ErrorReporter

internal class ChatActionCoroutine: SuspendLambda, Function2<Any?, Any?, Any?> {
    // Selects which of the four suspend bodies this instance runs.
    private val mode: Int
    /**
     * Holds the first input for modes 0, 1 and 3. Mode 2 starts with null here and later stores
     * its analytics sink here, so the sink is still there after the suspension.
     */
    private var target: Any?
    private val argument: Any?
    // Resume state for modes 0 and 2; list or visible index for modes 1 and 3.
    private var index: Int
    // Resume state for modes 1 and 3; saved count for modes 0 and 2.
    private var label: Int = 0

    /**
     * Passes arity 2 to SuspendLambda. Every public constructor ends here with its own mode
     * number.
     */
    private constructor(mode: Int, target: Any?, argument: Any?, index: Int, completion: Continuation2<Any?>?): super(2, completion) {
        this.mode = mode
        this.target = target
        this.argument = argument
        this.index = index
    }

    /**
     * Mode 0 takes a DailyPracticeInfo and a key string. index starts at 0, so the body begins at
     * its first step.
     */
    constructor(p0: DailyPracticeInfo, p1: String, p2: Continuation2<Any?>?): this(0, p0, p1, 0, p2)

    /**
     * Mode 1 stores the reaction in argument and the list position in index, which is the reverse
     * of the parameter order.
     */
    constructor(z: HelpersFeedViewModelImpl, i: Int, c: ReactionType, completion: Continuation2<Any?>?): this(1, z, c, i, completion)
    /**
     * Mode 2 keeps the view model in argument and leaves target null until the body needs it.
     */
    constructor(g1: GoalsViewModel, completion: Continuation2<Any?>?): this(2, null, g1, 0, completion)

    /**
     * Mode 3 keeps the view model in argument and the count to show in index.
     */
    constructor(b: UploadingChatMessage, y2: ChatViewModel, i: Int, completion: Continuation2<Any?>?): this(3, b, y2, i, completion)

    /**
     * All four branches do the same thing. They run a fresh copy from create and never the
     * receiver itself.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val a1 = mode
        // These casts throw if the caller passes anything other than a scope and a continuation.
        val c0 = o1 as CoroutineScope
        val c = o2 as Continuation2<Any?>
        return when (a1) {
            0 -> (create(c0, c) as ChatActionCoroutine).invokeSuspend(Unit)
            1 -> (create(c0, c) as ChatActionCoroutine).invokeSuspend(Unit)
            2 -> (create(c0, c) as ChatActionCoroutine).invokeSuspend(Unit)
            else -> (create(c0, c) as ChatActionCoroutine).invokeSuspend(Unit)
        }
    }

    /**
     * Each copy restarts from its first step, because modes 0 and 2 pass 0 for index and label
     * starts at 0 in every new instance.
     */
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Any?> {
        return when (mode) {
            0 -> ChatActionCoroutine(target as DailyPracticeInfo, argument as String, completion as Continuation2<Any?>)
            1 -> ChatActionCoroutine(target as HelpersFeedViewModelImpl, index, argument as ReactionType, completion as Continuation2<Any?>)
            2 -> ChatActionCoroutine(argument as GoalsViewModel, completion as Continuation2<Any?>)
            else -> ChatActionCoroutine(target as UploadingChatMessage, argument as ChatViewModel, index, completion as Continuation2<Any?>)
        }
    }

    /**
     * o1 is the value the last suspending call resumed with, or Unit on the first run.
     * throwOnFailure is called on every path before that value is used.
     */
    override fun invokeSuspend(o1: Any?): Any? {
        val a1 = mode
        val e1 = argument
        // z is the false answer returned by mode 0.
        val z = false
        var o2: Any? = null
        when (a1) {
            0 -> {
                val s = e1 as String
                val d = target as DailyPracticeInfo
                val a_ = CoroutineSingletons.COROUTINE_SUSPENDED
                val c1 = index
                var b1: Int
                var o3: Any?
                var o4: Any?
                if (c1 != 0) {
                    // A nonzero step means this is a resume and not a first run.
                    if (c1 != 1) {
                        // Step 2 resumes after the second query, and label holds the first count.
                        // For example, counts 0 and 3 give true, and counts 0 and 0 give false.
                        if (c1 == 2) {
                            b1 = label
                            AppUtils.throwOnFailure(o1)
                            o3 = o1
                            val o5 = if ((o3 as Number).toInt() + b1 > 0) true else z
                            return o5
                        }
                        // Any other step value is rejected.
                        Check.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    // Step 1 resumes after the first query, and o1 is its count.
                    AppUtils.throwOnFailure(o1)
                    o4 = o1
                } else {
                    AppUtils.throwOnFailure(o1)
                    val f1 = d.uiDataDao
                    // The step is set before the call so that a resume lands on step 1.
                    index = 1
                    o4 = com.bumptech.glide.d_2.K(f1.database, this, StorageQuery(s, 9), true, false)
                    if (o4 == a_) return a_
                }
                b1 = (o4 as Number).toInt()
                val g = d.headerMessageDao
                // The first count goes into label because locals do not survive a suspension.
                label = b1
                index = 2
                o3 = com.bumptech.glide.d_2.K(g.database, this, StorageQuery(s, 7), true, false)
                if (o3 == a_) return a_
                // This is the same sum test as the resumed step-2 path.
                o2 = if ((o3 as Number).toInt() + b1 > 0) true else z
                return o2
            }
            1 -> {
                val c_ = e1 as ReactionType
                val c1 = index
                val d = target as HelpersFeedViewModelImpl

                val w = d.mediatorItems
                val a_ = CoroutineSingletons.COROUTINE_SUSPENDED
                val b1 = label
                if (b1 != 0) {
                    if (b1 != 1) {
                        Check.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    AppUtils.throwOnFailure(o1)
                } else {
                    AppUtils.throwOnFailure(o1)
                    // index must be a valid position when the list is non-null. A null list makes
                    // the item null.
                    val list = w.d() as List<HelpersFeedItemTyped>?
                    val i_ = if (list != null) list[c1] else null
                    // Only ItemUI entries are handled. Any other entry ends the body with Unit and
                    // makes no repository call.
                    val o_ = if (i_ is ItemUI) i_ else null
                    if (o_ == null) {
                        return Unit
                    }
                    val o3 = w.d()
                    val collection = o3 as Collection<HelpersFeedItemTyped>
                    // Changes go to a copy, so the list returned by w.d() is not altered in place.
                    val list1 = ArrayList(collection)
                    val o_1: ItemUI?
                    when (c_) {
                        ReactionType.HEART -> {
                            o_1 = o_.copy(hasLoveReaction = !o_.hasLoveReaction)
                        }
                        ReactionType.LIGHT_BULB -> {
                            o_1 = o_.copy(hasHelpfulReaction = !o_.hasHelpfulReaction)
                        }
                        ReactionType.BEEN_THERE -> {
                            o_1 = o_.copy(hasBeenThereReaction = !o_.hasBeenThereReaction)
                        }
                        ReactionType.NONE -> {
                            o_1 = null
                        }
                        else -> {
                            // Reaction values not listed above end the body here.
                            ErrorReporter.noBranchMatched()
                            return o2
                        }
                    }
                    if (o_1 != null) {
                        // The changed item goes back at the same position, and the new list is
                        // passed to w.k.
                        list1.set(c1, o_1)
                        w.k(list1)
                    }
                    val e2 = d.repository
                    val d1 = o_.messageId
                    // label is set to 1 before the call so that a resume skips the list edit.
                    label = 1
                    val a2 = DispatcherProvider.defaultDispatcher
                    // The repository, reaction and message id are passed in a CoroutineBlock run
                    // through withContext on DefaultColorScheme.instance.
                    val o4 = CoroutineLauncher.withContext(DefaultColorScheme.instance, CoroutineBlock(e2, c_, d1, null, 22), this)
                    // This equals a direct test of o4 against the suspended marker.
                    if((if(o4 != a_) Unit else o4) == a_) return a_
                }
                o2 = Unit
                return o2
            }
            2 -> {
                val g1_ = e1 as GoalsViewModel
                val u = g1_.analytics
                val f1 = g1_.userRepository
                val a_ = CoroutineSingletons.COROUTINE_SUSPENDED
                val c1 = index
                var b1: Int
                var d: EventSink
                var o3: Any?
                run l2@ {
                    if (c1 != 0) {
                        if (c1 != 1) {
                            // Step 2 restores the count from label and the sink from target,
                            // because locals are lost across suspension.
                            if (c1 == 2) {
                                b1 = label
                                d = target as EventSink
                                AppUtils.throwOnFailure(o1)
                                o3 = o1
                                return@l2
                            }
                            Check.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return o2
                        }
                        // Step 1 resumes after the save and falls through to the challenge fetch.
                        AppUtils.throwOnFailure(o1)
                    } else {
                        AppUtils.throwOnFailure(o1)
                        // hasGoals receives RetryEvent before any suspending work starts.
                        g1_.hasGoals.k(LoadEvents.RetryEvent)
                        // Goal ids are collected in map iteration order. An empty map gives an
                        // empty list.
                        val iterable = g1_.selectedGoals.values
                        val list = ArrayList<String>(iterable.size)
                        for (g_ in iterable) {
                            list.add(g_.goalId)
                        }
                        val o4 = g1_.goalRepository.currentUser.d()
                        // The cast fails if there is no current user.
                        val s = (o4 as User).id
                        // The flag passed on is the negation of editable.
                        val z1 = !g1_.editable
                        index = 1
                        val a2 = DispatcherProvider.defaultDispatcher
                        // The result of this call is only checked for the suspended marker.
                        if (CoroutineLauncher.withContext(DefaultColorScheme.instance, androidx.room.m1_2(f1, list, z1, s, null, 2),
                                this) == a_) return a_
                    }
                    // The count is read after the save has finished.
                    b1 = g1_.selectedGoals.size
                    val b2 = g1_.goalsApi.challengeId
                    // The sink and the count are saved before the fetch can suspend.
                    target = u
                    label = b1
                    index = 2
                    o3 = f1.getLifeChallenge(b2, this)
                    if (o3 == a_) return a_
                    d = u
                }
                // The two events read the goal count at different times. SetGoalsPressed uses the
                // count saved before the fetch, and SaveGoalsButtonTapped reads the size again
                // now. For example, three goals give 3 to both unless the map changes during the
                // fetch.
                val s = (o3 as LifeChallengeItem).name
                val n_ = SetGoalsPressed(b1, s)
                (d as AnalyticsManager).logEventWithProperties(n_)
                val s1 = g1_.sourceTag
                val size = g1_.selectedGoals.size
                val h6_ = SaveGoalsButtonTapped(size, s1)
                (u as AnalyticsManager).logEventWithProperties(h6_)
                // finishEvent is set last, after both events are logged.
                g1_.finishEvent.k(FinishState(true))
                o2 = Unit
                return o2
            }
            else -> {
                val y2_ = e1 as ChatViewModel
                val a_ = CoroutineSingletons.COROUTINE_SUSPENDED
                val b1 = label
                var o3: Any?
                if (b1 != 0) {
                    if (b1 != 1) {
                        Check.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o2
                    }
                    AppUtils.throwOnFailure(o1)
                    o3 = o1
                } else {
                    AppUtils.throwOnFailure(o1)
                    // roomId is copied onto the message and visibleCount is set from index before
                    // sending, so both are in place when sendMessage runs.
                    val d = target as UploadingChatMessage
                    d.roomId = y2_.roomId
                    y2_.visibleCount = index
                    val y = y2_.messageListUpdater
                    label = 1
                    // messageListUpdater must be a DailyPracticeInfo, or this cast throws.
                    o3 = (y as DailyPracticeInfo).sendMessage(d, this)
                    if (o3 == a_) return a_
                }
                val response = o3 as ChatMessageResponse
                // Both values are cleared with null whether or not the response carries a message.
                y2_.uiEvents.k(null)
                y2_.threadItemsLiveData.k(null)
                val message = response.message
                // Analytics run only when the response has a message and threadsProvider finds the
                // other user.
                if (message != null) {
                    val b_ = y2_.eventLogger
                    val t = y2_.threadsProvider
                    val c0 = y2_.chatRoom
                    if (t.getUser(c0.otherUserId) != null) {
                        val d = AttrSendPrMsgEvent.EVENT
                        val c_ = b_ as AnalyticsManager
                        c_.logEvent(d)
                        c_.logEventWithProperties(PrivateChatSendMessage(
                            y2_.draftText, y2_.lastSentText))
                        val icebreakerId = message.icebreakerId
                        // The icebreaker event is skipped when the id is null or has zero length.
                        if (icebreakerId != null && icebreakerId.length != 0) {
                            val f0 = y2_.draftText
                            val g0 = y2_.lastSentText
                            c_.logEventWithProperties(PrivateChatIceBreakersClicked(
                                icebreakerId, f0, g0))
                        }
                    }
                }
                // Every path that finishes sending returns Unit, including the path that logs
                // nothing.
                o2 = Unit
                return o2
            }
        }
    }
}
