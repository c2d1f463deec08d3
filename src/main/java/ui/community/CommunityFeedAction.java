/*
 * Packs three CommunityFeedFragment callbacks into one Function0, picked by actionId. Action 0
 * builds Koin parameters from the fragment's arguments. Action 1 logs a compose-button analytics
 * event and offers a new-post screen to the view model's joined state. Any other id finishes the
 * hosting activity. The fragment is read on each call, so it must still be attached when invoked.
 */
package ui.community;

import android.os.Bundle;

import analytics.AnalyticsManager;
import analytics.EventSink;

import app.analytics.events.ComposeButtonEvent;
import org.koin.core.parameter.ParametersHolderKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.bralador.bralador.ui.aggregated_architecture.community.community_feed.CommunityFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommunityFeedAction implements Function0 {
    // Selects which of the fragment's callbacks this instance performs.
    public final int actionId;
    public final CommunityFeedFragment fragment;

    public CommunityFeedAction(CommunityFeedFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                CommunityFeedFragment feedFragment = this.fragment;
                Bundle arguments = feedFragment.getArguments();
                String userContext = "";
                // A missing bundle or an absent key both yield "" for the chat room id.
                String chatRoomId = arguments != null ? arguments.getString("arg_chat_room_id") : "";
                if (chatRoomId == null) {
                    chatRoomId = "";
                }
                Bundle messageArguments = feedFragment.getArguments();
                // Unlike the other two values, an absent message id stays null rather than "".
                String messageId = messageArguments != null ? messageArguments.getString("arg_message_id") : null;
                Bundle contextArguments = feedFragment.getArguments();
                if (contextArguments != null) {
                    String contextValue = contextArguments.getString("_user_context_");
                    userContext = contextValue != null ? contextValue : "";
                }
                // Koin parameters are positional, so the order chat room, message, user context
                // must match what the consumer reads.
                return ParametersHolderKt.parametersOf(chatRoomId, messageId, userContext);
            case 1:
                CommunityFeedFragment hostFragment = this.fragment;
                CommunityFeedViewModel communityViewModel = (CommunityFeedViewModel) hostFragment.getViewModel();
                EventSink eventSink = communityViewModel.eventSink;
                ComposeButtonEvent composeButtonEvent = ComposeButtonEvent.INSTANCE;
                // The cast throws ClassCastException if the view model's sink is any other
                // EventSink.
                AnalyticsManager analyticsManager = (AnalyticsManager) eventSink;
                analyticsManager.logEventWithProperties(composeButtonEvent);
                MutableStateFlow joinedState = communityViewModel.joinedState;
                // The value is set only while the state is null, so repeated taps leave an already
                // pending screen unchanged.
                joinedState.compareAndSet(null, new NewPostScreen(null, null));
                return Unit.INSTANCE;
            default:
                // Every id other than 0 and 1 lands here.
                this.fragment.requireActivity().finish();
                return Unit.INSTANCE;
        }
    }
}
