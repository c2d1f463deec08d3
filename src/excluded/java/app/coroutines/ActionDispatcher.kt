/*
 * Runs one small action on a bound receiver each time it is invoked, with the constructor's
 * caseIndex alone deciding which action and which receiver type it expects. Most branches set
 * state on a view model, emit into flows, track analytics events or launch coroutines in
 * viewModelScope. Two branches return a computed value, and one walks the focus tree to deliver
 * pending focus events, using deactivateAll for nodes it does not reach. The caller has to pair
 * each caseIndex with a receiver of the type that branch casts to.
 */
package app.coroutines

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.community.ui.ClearAction
import app.community.ui.CommunityInfoViewModel
import app.community.ui.ErrorLogHandler
import app.profile.avatar.ChatInputViewModel
import app.tagusers.SearchViewModel
import app.loyalty.progress.LoyaltyVideoViewModel
import app.loyalty.progress.ShowVideo
import app.loyalty.progress.MainScreen
import app.midezo.progress.ProgressViewModel
import app.midezo.progress.RetryState
import app.midezo.progress.FinishState
import parcel2.StepStatus
import app.communities2.CommunitiesViewModel
import app.communities2.EmptyState
import app.communities2.LoadingState
import app.network.ActionHandler
import app.communityfeed.CommunityFeedUIModel
import app.communityfeed.CommunityFeedTutorialStep
import app.communityfeed.ui.CommunityFeedErrorHandler
import app.communityfeed.ui.CommunityFeedViewModel
import ui.community.CommunityInfo
import app.analytics.events.CancelLeaveButtonEvent
import app.analytics.events.LeaveButtonEvent
import app.analytics.events.CommunitiesHomeJoinButtonEvent
import app.analytics.events.MyCommunitiesButtonEvent
import app.analytics.events.JoinCommunityFeedButtonEvent
import app.analytics.events.ShowTutorialCommsHome
import app.analytics.events.CameraComposeButton
import app.analytics.events.PhotoComposeButton
import app.analytics.events.BtnMediaRemoveScreenComposeMessage
import app.analytics.events.DoneTagMessageButtonEvent
import app.analytics.events.VideoButtonEvent
import app.analytics.events.CertificationProgressStepEvent
import backpress.BackDispatcher
import capture.CaptureSessionWrapper
import captureflags.ContentCaptureFlags
import capturesession.ContentCaptureSessions
import checks.StateChecks
import collection.NodeSet
import focus.FocusEventNode
import focus.FocusInvalidator
import focus.FocusStatus
import layout.LayoutTreeNode
import layout.NodeLookup
import producer.ValueProducer
import tree.TreeNode
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.managers.server.users.models.User
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/** Bound callback that runs one of several actions on its receiver, chosen by [caseIndex]. */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Each branch casts receiver to its own type, so a caseIndex paired with the wrong receiver
     * throws ClassCastException. Any index above 28 falls to the final branch, which treats the
     * receiver as a CommunityFeedViewModel.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> { (receiver as FollowingPagingSource).loading.update(true) }
            // Indices 1 and 2 share this branch, so both clear the loading flag that index 0 sets.
            1, 2 -> { (receiver as FollowingPagingSource).loading.update(false) }
            3 -> {
                with(receiver as CommunityInfoViewModel) {
                    uiAction.value = ClearAction
                }
            }
            4 -> { (receiver as CommunityInfoViewModel).analytics.track(LeaveButtonEvent) }
            5 -> { (receiver as CommunityInfoViewModel).analytics.track(CancelLeaveButtonEvent) }
            6 -> {
                with(receiver as CommunityInfoViewModel) {
                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared.
                    viewModelScope.launch(ErrorLogHandler(this)) { leaveCommunity() }
                }
            }
            7 -> {
                androidx.room.n0_2.`_access$onClosed`(receiver as androidx.room.n0_2)
            }
            8 -> {
                with(receiver as ProgressViewModel) {
                    // Only steps whose status is COMPLETE are counted, and the event carries that
                    // count; if progressSteps is null, nothing is tracked.
                    progressSteps?.steps?.filter { it.status == StepStatus.COMPLETE }
                        ?.let { tracker.track(CertificationProgressStepEvent(it.size)) }

                    // A present action link leads to FinishState; a missing link, action or
                    // progressSteps leads to RetryState instead.
                    progressSteps?.action?.link?.let {
                        updateState(FinishState(it))
                    } ?: updateState(RetryState)
                }
            }
            9 -> {
                with(receiver as ProgressViewModel) {
                    viewModelScope.launch(ErrorLogHandler(this)) { loadMilestones() }
                }
            }
            10 -> {
                with(receiver as ChatInputViewModel) {
                    // Both draft text and media are reset before the removal event is tracked.
                    draftText.tryEmit(null)
                    mediaUri.tryEmit(null)
                    analytics.track(BtnMediaRemoveScreenComposeMessage())
                }
            }
            11 -> { (receiver as ChatInputViewModel).analytics.track(PhotoComposeButton) }
            12 -> { (receiver as ChatInputViewModel).analytics.track(CameraComposeButton) }
            // Indices 13 and 14 have the same effect.
            13, 14 -> {
                with(receiver as BackDispatcher) {
                    updateCallbacks()
                }
            }
            15 -> {
                with(receiver as SearchViewModel) {
                    logger.log(SearchViewModel::class.java.simpleName, "onSearchClearClicked")
                    onQueryChanged("")
                }
            }
            16 -> {
                with(receiver as SearchViewModel) {
                    logger.log(SearchViewModel::class.java.simpleName, "onCloseScreenClicked")
                    // The event carries the number of users selected at the moment the screen is
                    // closed, for example 3 if three users were picked.
                    analytics.track(DoneTagMessageButtonEvent(selection.selectedUsers.value.size))
                    closeScreen.value = true
                }
            }
            17 -> {
                with(receiver as LoyaltyVideoViewModel) {
                    val sp = preferences
                    // With no video data, nothing below runs: no event, no preference write and no
                    // tracking.
                    video?.let { videoData ->
                        event.value = ShowVideo(videoData.link)

                        sp.sharedPreferences("preferences_general_data").edit {
                            putBoolean("loyalty_trainee_video_watched", false)
                        }
                        // videoWatched is read back from the same preferences file and key written
                        // just above.
                        videoWatched.value = sp.sharedPreferences("preferences_general_data").getBoolean("loyalty_trainee_video_watched", true)
                        analytics.track(VideoButtonEvent)
                    }
                }
            }
            18 -> {
                with(receiver as LoyaltyVideoViewModel) {
                    viewModelScope.launch(ErrorLogHandler(this)) { getLoyaltyMilestone() }
                }
            }
            19 -> {
                with(receiver as LoyaltyVideoViewModel) {
                    event.value = MainScreen(MainNavActivity.MainTab.MY_PROFILE)
                }
            }
            20 -> {
                with(receiver as CommunitiesViewModel) {
                    analytics.track(MyCommunitiesButtonEvent)
                    // The tracked event and the screen state are set together in this order.
                    screenState.value = LoadingState
                }
            }
            21 -> {
                with(receiver as CommunitiesViewModel) {
                    analytics.track(CommunitiesHomeJoinButtonEvent)
                    screenState.value = EmptyState
                }
            }
            22 -> {
                with(receiver as ActionHandler) {
                    pendingAction.tryEmit(null)
                }
            }
            23 -> {
                val view = receiver as View
                // The two API checks are separate: on API 30 and above the view is marked and a
                // session is looked up; on API 29 only the session is looked up.
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    ContentCaptureFlags.markImportant(view)
                }
                if (sdk >= 29) {
                    val captureSession: ContentCaptureSession? = ContentCaptureSessions.sessionOf(view)
                    if (captureSession != null) {
                        return CaptureSessionWrapper(29, captureSession, view)
                    }
                }
                // Below API 29, or when the view has no capture session, the result is null.
                return null
            }
            // This and index 23 are the only branches that return something other than Unit.
            24 -> { return (receiver as ValueProducer).produce() }
            25 -> {
                val invalidator = receiver as FocusInvalidator
                val targetNodes = invalidator.targetNodes
                val eventNodes = invalidator.eventNodes
                val coordinator = invalidator.focusCoordinator
                val activeTarget = coordinator.activeTarget()
                // With no active target, every pending event node is set to Inactive.
                if (activeTarget == null) {
                    deactivateAll(eventNodes)
                } else if (activeTarget.isAttached) {
                    if (targetNodes.contains(activeTarget)) {
                        // The target is invalidated only when it was itself queued in targetNodes.
                        activeTarget.invalidateFocus()
                    }
                    val state = activeTarget.focusState()
                    if (!activeTarget.node.isAttached) {
                        StateChecks.fail("visitAncestors called on an unattached node")
                    }
                    var node: TreeNode? = activeTarget.node
                    // The walk climbs two levels at once: nodes within the current layout node's
                    // chain, then on to the parent layout node.
                    var layoutNode: LayoutTreeNode? = NodeLookup.layoutNodeOf(activeTarget)
                    // Event nodes above the second matching ancestor get ActiveParent instead of the current state
                    var targetCount = 0
                    while (layoutNode != null) {
                        // Layout nodes whose head childKindSet has none of these bits are skipped
                        // without visiting their nodes.
                        if ((layoutNode.chain.head.childKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kinds = node.kindSet
                                if ((kinds and 0x1400) != 0) {
                                    if ((kinds and 0x400) != 0) {
                                        // If the active target's own node has this bit, the count
                                        // is 1 there, so it still gets the real state; the next
                                        // such ancestor makes it 2, and event nodes from then on
                                        // receive ActiveParent.
                                        targetCount++
                                    }
                                    if (node is FocusEventNode && eventNodes.contains(node)) {
                                        if (targetCount <= 1) {
                                            node.onFocusEvent(state)
                                        } else {
                                            node.onFocusEvent(FocusStatus.ActiveParent)
                                        }
                                        // Removing the node ensures it is notified once, and
                                        // leaves only unreached nodes for deactivateAll.
                                        eventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parentNode()
                        // After the first layout node, the walk starts from the tail of each
                        // parent's chain rather than from activeTarget.node.
                        node = layoutNode?.chain?.tail
                    }
                    deactivateAll(eventNodes)
                }
                // Focus is cleared when the target is gone after the events, or when the root
                // target reports Inactive.
                if (coordinator.activeTarget() == null || coordinator.rootTarget.focusState() == FocusStatus.Inactive) {
                    coordinator.clearFocus()
                }
                targetNodes.clear()
                eventNodes.clear()
                // Both sets are emptied and the flag is reset so that a later invalidation can be
                // scheduled again.
                invalidator.isScheduled = false
            }
            26 -> {
                with(receiver as CommunityFeedViewModel) {
                    val step = tutorialStep
                    // The tutorial starts only if the completion flag is unset, no popup is
                    // showing and no tutorial step is active.
                    if (
                        !preferences.sharedPreferences("preferences_general_data").getBoolean("community_screen_tutorial", false)
                        && activePopup == null
                        && step.value == CommunityFeedTutorialStep.NONE
                    ) {
                        // It also needs the feed state to be joined with no pending action; a null
                        // feed state fails the check.
                        if ((feedState.value as CommunityFeedUIModel?)?.isJoined == true && (feedState.value as CommunityFeedUIModel?)?.pendingAction == null) {
                            // The saved step index is capped at the last entry: with four entries,
                            // a saved value of 7 becomes index 3, so a stale value cannot go out
                            // of range.
                            step.tryEmit(
                                CommunityFeedTutorialStep.entries[minOf(
                                    preferences.sharedPreferences("preferences_general_data").getInt("community_screen_tutorial_step", 0),
                                    CommunityFeedTutorialStep.entries.size - 1
                                )]
                            )
                            analytics.track(ShowTutorialCommsHome)
                        }
                    }
                }
            }
            27 -> {
                with(receiver as CommunityFeedViewModel) {
                    (userSession.currentUser.value as User?)?.let { userData ->
                        analytics.track(JoinCommunityFeedButtonEvent)
                        // Joining only happens when a current user exists, and the event is
                        // tracked before the coroutine starts.
                        viewModelScope.launch(
                            CommunityFeedErrorHandler(this, 4)
                        ) {
                            joinCommunity(userData)
                        }
                    }
                }
            }
            28 -> {
                with(receiver as CommunityFeedViewModel) {
                    (feedState.value as CommunityFeedUIModel?)?.let {
                        // Navigation happens only when a feed state is loaded; otherwise nothing
                        // changes.
                        navigation.value = CommunityInfo(it)
                    }
                }
            }
            else -> {
                with(receiver as CommunityFeedViewModel) {
                    val step = tutorialStep
                    // Advances the tutorial by one step: INTRODUCE_YOURSELF goes to
                    // FOR_YOU_PAGE_READY and saves progress, FOR_YOU_PAGE_READY goes to NONE, and
                    // any other step is left as it is.
                    when (step.value as CommunityFeedTutorialStep) {
                        CommunityFeedTutorialStep.INTRODUCE_YOURSELF -> {
                            step.tryEmit(CommunityFeedTutorialStep.FOR_YOU_PAGE_READY)
                            preferences.saveTutorialProgress()
                        }
                        CommunityFeedTutorialStep.FOR_YOU_PAGE_READY -> {
                            step.tryEmit(CommunityFeedTutorialStep.NONE)
                        }
                        else -> {}
                    }
                }
            }
        }
        // Every branch apart from 23 and 24 ends here and returns Unit.
        return Unit
    }

    /** Sets every event node still held in [nodes] to Inactive. */
    private fun deactivateAll(nodes: NodeSet) {
        val elements = nodes.elements
        val metadata = nodes.metadata
        // Metadata is scanned in words of eight slots each; with fewer than two words, lastIndex
        // is negative and nothing is visited.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // This mask test decides whether a word's slots are looked at at all; words that
                // fail it are passed over.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // The count is 8 for every word before lastIndex and 7 for the word at
                    // lastIndex: with lastIndex 2, i = 0 and 1 give 8 and i = 2 gives 7.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A slot whose low byte is below 128 is treated as holding an element,
                        // found at index i*8 + j.
                        if ((slot and 0xffL) < 128L) {
                            (elements[(i shl 3) + j] as FocusEventNode).onFocusEvent(FocusStatus.Inactive)
                        }
                        // Shifting by one byte brings the next slot of this word into the low
                        // byte.
                        slot = slot shr 8
                    }
                    // A count below 8 only happens on the final word, so the scan stops after it.
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
    }
}
