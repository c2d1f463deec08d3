package ui.community

import analytics.AnalyticsManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.analytics.events.BookSessionButtonEvent
import app.analytics.events.JoinSessionFeedButtonEvent
import app.communityfeed.CommunityFeedPostMessageUI
import app.events2.AppHelpers
import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageReportBody
import com.bralador.bralador.ui.aggregated_architecture.community.community_feed.CommunityFeedFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Single Function2 that serves several fragment callbacks, with actionId picking the branch. Both
 * arguments arrive as Any? and are cast per branch, so a caller must pass exactly the pair that
 * branch expects or the cast throws ClassCastException. The feed screen's composition is the
 * composable function of the same name below.
 */
class CommunityFeedHandler(
    // Selects which of the fragment's callbacks this instance performs.
    @JvmField val fragment: CommunityFeedFragment,
    @JvmField val actionId: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (actionId) {
            // Fragment result callback. The request key is not consulted, only the bundle. A
            // bundle without a ChatMessageResponse under "extra_post_message_result" is ignored
            // rather than treated as an error.
            0 -> {
                val bundle = second as Bundle
                val chatMessageResponse = AppHelpers.getParcelableCompat(bundle, "extra_post_message_result", ChatMessageResponse::class.java)
                if (chatMessageResponse != null) {
                    fragment.handleMessageResponse(chatMessageResponse)
                }
            }
            1 -> {
                val msg = first as CommunityFeedPostMessageUI
                val reason = second as MessageReportBody.ReportReason
                val communityViewModel = fragment.getViewModel() as CommunityFeedViewModel
                // The report task runs in the view model's scope, so it keeps running when this
                // composable leaves and is cancelled only when the view model is cleared.
                communityViewModel.viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> Log.e("CommunityFeedHandler", "Reporting message failed", throwable) }) {
                    communityViewModel.chatRepo.reportMessage(reason.type, msg.message)
                }
            }
            else -> {
                val url = first as String
                val action = second as SessionAction
                val eventSink = (fragment.getViewModel() as CommunityFeedViewModel).eventSink
                // Only JOIN_LIVE_VIDEO_SESSION and BOOK_SESSION log an analytics event. Any other
                // action maps to 0 in the switch table and opens the link without logging.
                when (CommunityFeedEnumMaps.`$SwitchMap$ui$community$SessionAction`[action.ordinal]) {
                    1 -> (eventSink as AnalyticsManager).logEventWithProperties(JoinSessionFeedButtonEvent.INSTANCE)
                    2 -> (eventSink as AnalyticsManager).logEventWithProperties(BookSessionButtonEvent.INSTANCE)
                }
                val context = fragment.requireContext()
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                // When no activity resolves the intent, the same URI is still sent, as a VIEW
                // intent wrapped in a chooser.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    context.startActivity(Intent.createChooser(Intent("android.intent.action.VIEW").setData(Uri.parse(url)), null))
                }
            }
        }
    }
}

/**
 * The feed screen: wraps the feed in a text style scope and hands the view model's states and
 * actions to OnboardingScreen. The callbacks are remembered with the view model (or, where they
 * capture the fragment, the fragment) as key, so OnboardingScreen is not handed new lambdas on
 * every recomposition. The order of the arguments must match OnboardingScreen's parameter list.
 */
@Composable
fun CommunityFeedHandler(feedFragment: CommunityFeedFragment) {
    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
        val logger = feedFragment.logger
        val showAsFullScreen = feedFragment.showAsFullScreen
        val arguments = feedFragment.arguments
        // True only when arguments exist and hold a non-null "arg_message_id". An empty string
        // still counts as present.
        val hasMessageId = arguments != null && arguments.getString("arg_message_id") != null
        val vm = feedFragment.getViewModel() as CommunityFeedViewModel
        // Who is online: the first commit reads the presence table (user_presence_table), whose
        // DAO waits, so the set stays empty.
        val presenceFlow = remember(vm) { MutableStateFlow<Set<String>?>(emptySet()) }
        val isStaff = vm.getUiState().value.let { user -> user != null && (user.isAdmin || user.isModerator || user.isGuide) }
        OnboardingScreen(
            logger = logger, showLoading = showAsFullScreen, isOwner = hasMessageId,
            userState = vm.getUiState(), bodyState = vm.tutorialVisibleState, communityState = vm.communityState,
            stepState = vm.feedState, introState = presenceFlow,
            onOpen = remember(vm) { vm::launchTutorialIfNeeded },
            onConfirm = remember(vm) { vm::onTutorialNextClicked },
            onDismiss = remember(vm) { vm::onTutorialCloseClicked },
            pagingFlow = vm.pagedMessages, contentSlot = vm.errorState,
            onRetry = remember(vm) { { vm.onMessageSent() } },
            // Missing config flags count as disabled.
            isEnabled = false, expanded = false, showFooter = isStaff,
            pendingState = vm.pinnedMessage,
            onSubmit = remember(vm) { { _: CommunityFeedPostMessageUI, _: Boolean -> } },
            onSelect = remember(vm) { { _: String -> } },
            formatter = feedFragment.chatRepositoryLazy.value, roomState = vm.messageState, membersState = vm.tutorialState,
            // The new-post button opens the post editor.
            onAction6 = remember(feedFragment) { { CommunityFeedAction(feedFragment, 1).invoke() } },
            onAction7 = remember(vm) { vm::onJoinCommunityClicked },
            onAction8 = remember(vm) { vm::onCommunityInfoClicked },
            // A post's media opens: a video in a player, anything else in the browser.
            onAction9 = remember(feedFragment) { FeedMessageAction(feedFragment, 0) },
            // A post's reaction count opens who reacted; its replies and reply open its thread.
            onAction10 = remember(feedFragment) { FeedMessageAction(feedFragment, 1) },
            onAction11 = remember(feedFragment) { FeedMessageAction(feedFragment, 2) },
            onAction12 = remember(feedFragment) { FeedMessageAction(feedFragment, 3) },
            onAction13 = remember(feedFragment) { FeedMessageAction(feedFragment, 4) },
            onAction14 = remember(feedFragment) { { post: CommunityFeedPostMessageUI -> post.message.user?.id?.let(feedFragment::openUserProfile) ?: Unit } },
            onAction15 = remember(vm) { vm::onUserSlugClicked },
            onAction16 = remember(feedFragment) { { url: String, _: CommunityFeedPostMessageUI -> CommunityFeedHandler(feedFragment, 2).invoke(url, SessionAction.NONE) } },
            onAction17 = remember(vm) { vm::onUserReaction },
            onAction18 = remember(vm) { vm::onCopyClicked },
            onAction19 = remember(vm) { { _: CommunityFeedPostMessageUI -> } },
            onAction20 = remember(vm) { { _: CommunityFeedPostMessageUI -> } },
            onAction21 = remember(vm) { { _: CommunityFeedPostMessageUI -> } },
            onAction22 = remember(feedFragment) { { post: CommunityFeedPostMessageUI, reason: MessageReportBody.ReportReason -> CommunityFeedHandler(feedFragment, 1).invoke(post, reason) } },
            onAction23 = remember(feedFragment) { { url: String, action: SessionAction -> CommunityFeedHandler(feedFragment, 2).invoke(url, action) } },
            onAction24 = remember(feedFragment) { { _: CommunityFeedPostMessageUI -> } },
            onAction25 = remember(vm) { vm::onTutorialDismissClicked },
            // Finishes the host activity.
            onAction26 = remember(feedFragment) { { CommunityFeedAction(feedFragment, 2).invoke() } },
        )
    }
}
