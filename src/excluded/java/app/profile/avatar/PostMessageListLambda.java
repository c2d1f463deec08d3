package app.profile.avatar;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerImpl;
import app.analytics.events.BtnEditWatchlistScreenComposeMessage;
import app.analytics.events.SendWatchlistMessageClick;
import app.community.ui.ErrorLogHandler;

import androidx.lifecycle.ViewModelKt;

import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog button callbacks. The pair's second value must be a List. Kind 0 (edit) only logs. Any
 * other kind (send) logs and then starts posting.
 */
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
                // items.toString() becomes the event property, so a null list throws here before
                // anything is logged.
                List items = (List) this.pair.getSecond();
                ChatInputViewModel viewModel = (ChatInputViewModel) actions;
                AnalyticsTracker eventBus = viewModel.eventBus;
                BtnEditWatchlistScreenComposeMessage event = new BtnEditWatchlistScreenComposeMessage(items.toString());
                ((AnalyticsTrackerImpl) eventBus).logEventWithProperties(event);
                return Unit.INSTANCE;
            }
            default: {
                CreatePostMessageFragment fragment = this.fragment;
                ChatInputActions actions = fragment.getViewModel();
                List items = (List) this.pair.getSecond();
                ChatInputViewModel viewModel = (ChatInputViewModel) actions;
                AnalyticsTracker eventBus = viewModel.eventBus;
                // The send event is logged before posting starts, so it is recorded even if
                // posting later fails.
                SendWatchlistMessageClick event = new SendWatchlistMessageClick(items.toString());
                ((AnalyticsTrackerImpl) eventBus).logEventWithProperties(event);
                ChatInputViewModel postingViewModel = (ChatInputViewModel) fragment.getViewModel();
                // Posting runs PostMessageCoroutine with true, and its errors go to an
                // ErrorLogHandler bound to the same view model.
                xr.f0_2.A(androidx.lifecycle.ViewModelKt.getViewModelScope(postingViewModel), new ErrorLogHandler(postingViewModel), null,
                        new PostMessageCoroutine(true, postingViewModel, null, 0), 2);
                return Unit.INSTANCE;
            }
        }
    }
}
