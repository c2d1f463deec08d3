/*
 * Builds a no-argument callback from a fragment and a pair whose second element is a list, and
 * logs an analytics event carrying that list's text when invoked. Kind 0 only records a
 * compose-button event; any other kind records a send-click event and then starts posting through
 * the fragment's view model.
 */
package app.profile.avatar;

import analytics.EventSink;
import app.analytics.events.BtnEditWatchlistScreenComposeMessage;
import app.analytics.events.SendWatchlistMessageClick;

import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostMessageListLambda implements Function0 {
    public final int kind;
    public final CreatePostMessageFragment fragment;
    public final Pair pair;

    public PostMessageListLambda(CreatePostMessageFragment fragment, Pair pair, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.pair = pair;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ChatInputActions actions = fragment.getViewModel();
                // The pair's second element must be a List or this cast throws; only its toString
                // text reaches the event, and the first element is never read.
                List items = (List) this.pair.getSecond();
                // The view model must be a ChatInputViewModel, because its analyticsManager field
                // is read directly.
                ChatInputViewModel viewModel = (ChatInputViewModel) actions;
                EventSink eventBus = viewModel.analyticsManager;
                BtnEditWatchlistScreenComposeMessage event = new BtnEditWatchlistScreenComposeMessage(items.toString());
                eventBus.logEventWithProperties(event);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, so kinds 1 and 7 behave alike.
            default: {
                CreatePostMessageFragment fragment = this.fragment;
                ChatInputActions actions = fragment.getViewModel();
                List items = (List) this.pair.getSecond();
                ChatInputViewModel viewModel = (ChatInputViewModel) actions;
                EventSink eventBus = viewModel.analyticsManager;
                SendWatchlistMessageClick event = new SendWatchlistMessageClick(items.toString());
                eventBus.logEventWithProperties(event);
                // The click event is logged before post is called.
                ChatInputViewModel postingViewModel = (ChatInputViewModel) fragment.getViewModel();
                // Posting runs with true, and its errors go to the view model's log
                // (PostMessageCoroutine on the view model's scope, with an ErrorLogHandler of
                // the view model, is the launch that post makes).
                postingViewModel.post(true);
                return Unit.INSTANCE;
            }
        }
    }
}
