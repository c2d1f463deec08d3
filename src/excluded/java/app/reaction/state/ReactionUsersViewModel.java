/*
 * Loads data for a comment's reaction screen and does all of its setup in the constructor. It
 * creates a state holder seeded with InitialReactionState and exposed through a SharedFlowWrapper,
 * opens an event channel, and logs a ReactionsScreenEvent. It also launches a background coroutine
 * carrying the comment id from the ReactionToUser argument. onCleared closes the event channel.
 */
package app.reaction.state;

import androidx.lifecycle.ViewModelKt;

import app.analytics.events.ReactionsScreenEvent;
import app.chat6.ContentRateLimiter;
import app.chat6.RegistrationRepository;
import app.chat7.ScopedViewModel;
import app.community.ui.ErrorLogHandler;
import app.startup.CurrentUserChecker;
import app.bralador.coroutine.BackgroundSuspendLambda;
import analytics.AnalyticsManager;
import analytics.EventSink;
import channels.ChannelSource;
import coroutines.CoroutineLauncher;
import extensions.ModifierExtensions;
import flow.MutableLiveState;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;
import logging.LogFacade;
import reactions2.ReactionToUser;

public final class ReactionUsersViewModel extends ScopedViewModel {

    public final ContentRateLimiter userSource;

    public final LogFacade router;

    /**
     * Must be an AnalyticsManager, because the constructor casts it to log the screen event.
     */
    public final EventSink tracker;

    public final CurrentUserChecker userChecker;
    public final ChannelSource events;
    /**
     * Starts at InitialReactionState.INSTANCE; stateFlow wraps this same holder rather than a
     * copy.
     */
    public final MutableLiveState state;
    public final RegistrationRepository dispatcher;
    public final SharedFlowWrapper stateFlow;

    public ReactionUsersViewModel(ContentRateLimiter userSource,
                                  LogFacade router,
                                  EventSink tracker,
                                  CurrentUserChecker userChecker,
                                  ReactionToUser reacuser,
                                  RegistrationRepository dispatcher) {
        super();
        this.userSource = userSource;
        this.router = router;
        this.tracker = tracker;
        this.userChecker = userChecker;
        this.dispatcher = dispatcher;
        this.state = RepositoryFactory.create(InitialReactionState.INSTANCE);
        this.stateFlow = new SharedFlowWrapper(this.state);
        this.events = ModifierExtensions.createChannel(0, 7, null);
        ((AnalyticsManager) tracker).logEventWithProperties(ReactionsScreenEvent.instance);
        String commentId = reacuser.commentId;
        // Runs in viewModelScope, so clearing the view model cancels it; an ErrorLogHandler built
        // from this view model is passed as the launch context.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ErrorLogHandler(this), null, new BackgroundSuspendLambda(this, commentId, null, 4), 2);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // The channel is closed with a null cause, after super.onCleared has run.
        this.events.close(null);
    }
}
