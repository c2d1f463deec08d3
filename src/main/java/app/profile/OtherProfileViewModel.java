/*
 * Holds the state of the screen that shows another user's profile. The constructor null-checks
 * every dependency, keeps them in fields, creates the LiveData holders and the event flow, adds
 * the viewer's own user from MyUserRepo as a source of userLiveData, and logs a screen event.
 * launchUserAction starts a UserLoadCoroutine in the view model scope. ErrorHandlerCoroutine and
 * UserActionCoroutine2 read logger, tag, eventChannel and actionResult straight from these public
 * fields, so the fields are shared with them.
 */
package app.profile;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import com.bralador.bralador.managers.server.users.models.User;

import app.analytics.events.OtherProfileScreenEvent;
import app.callbacks6.ActionDispatcher;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.repositories.ConfigRepo;
import com.bralador.bralador.repositories.LifeChallengeRepo;
import com.bralador.bralador.repositories.UserJourneyRepo;
import com.bralador.bralador.repositories.UsersRepo;
import app.chat6.RegistrationRepository;
import com.bralador.bralador.repositories.MyUserRepo;
import app.chat7.ScopedViewModel;
import app.feature.SingleLiveEvent;
import app.lifecycle.ObserverAdapter;
import analytics.AnalyticsManager;
import analytics.EventSink;
import logging.LogFacade;

import java.util.List;

public class OtherProfileViewModel extends ScopedViewModel implements ProfileEvent {
    public final androidx.lifecycle.MutableLiveData uiState;

    public final androidx.lifecycle.MediatorLiveData<User> userLiveData;
    public final androidx.lifecycle.MutableLiveData<User> shownUser = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<com.bralador.bralador.network.response.UserReactionsResponse> reactions = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<CommunityProfileUiData>> communities = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Integer> sharedStepsCounter = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData blockState;
    public final androidx.lifecycle.MutableLiveData flagState;
    public final SingleLiveEvent eventFlow;
    public final MutableSharedFlow eventChannel;

    public List pendingActions;
    public final SharedFlow eventFlowReceiver;


    /**
     * Receives per-action results; UserActionCoroutine2 passes failed results into it.
     */
    public final androidx.lifecycle.MutableLiveData<UserActionResult> actionResult;
    /**
     * Set from the UsersRepo parameter named actionRepository, not from the MyUserRepo parameter,
     * which is used only as a LiveData source in the constructor.
     */
    public final UsersRepo userRepository;
    public final UserJourneyRepo profileRepository;
    public final LifeChallengeRepo lifeChallengeRepo;
    public final ConfigRepo settings;
    public final StoreManager storeManager;
    /**
     * Id of the profile being shown, taken as given; the constructor rejects only null.
     */
    public final String userId;

    public final LogFacade logger;
    public final EventSink analytics;
    public final RegistrationRepository registrationRepository;

    public final androidx.lifecycle.MutableLiveData watchlistState;
    public final androidx.lifecycle.MutableLiveData messageActionState;
    /**
     * Set to the simple class name and used as the log tag by this class's error handlers.
     */
    public final String tag;

    /**
     * Hands a UserLoadCoroutine, built from userId and forceRefresh, to the coroutine launcher; no handle to it is kept.
     */
    public final void launchUserAction(String userId, boolean forceRefresh) {
        // The coroutine is launched in viewModelScope, which is cancelled when the view model is
        // cleared.
        coroutines.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, (scope, continuation) -> new UserLoadCoroutine(this, userId, forceRefresh).loadUser((kotlin.coroutines.Continuation) continuation), 3);
    }

    public OtherProfileViewModel(
            UsersRepo actionRepository,
            MyUserRepo userRepository,

            UserJourneyRepo profileRepository,
            LifeChallengeRepo lifeChallengeRepo,
            ConfigRepo settings,
            StoreManager storeManager,
            String userId,
            LogFacade logger,
            EventSink analytics,
            RegistrationRepository registrationRepository) {
        super();
        // Each getClass call throws NullPointerException for a null argument, so a missing
        // dependency fails here rather than at first use.
        actionRepository.getClass();
        userRepository.getClass();
        profileRepository.getClass();
        lifeChallengeRepo.getClass();
        settings.getClass();
        storeManager.getClass();
        userId.getClass();
        logger.getClass();
        analytics.getClass();
        registrationRepository.getClass();

        this.userRepository = actionRepository;
        this.profileRepository = profileRepository;
        this.lifeChallengeRepo = lifeChallengeRepo;
        this.settings = settings;
        this.storeManager = storeManager;
        this.userId = userId;
        this.logger = logger;
        this.analytics = analytics;
        this.registrationRepository = registrationRepository;
        this.tag = OtherProfileViewModel.class.getSimpleName();

        uiState = new androidx.lifecycle.MutableLiveData();
        userLiveData = new androidx.lifecycle.MediatorLiveData<>();
        blockState = new androidx.lifecycle.MutableLiveData();
        flagState = new androidx.lifecycle.MutableLiveData();
        eventFlow = new SingleLiveEvent();
        actionResult = new androidx.lifecycle.MutableLiveData<>();
        this.watchlistState = new androidx.lifecycle.MutableLiveData();
        this.messageActionState = new androidx.lifecycle.MutableLiveData();
        // One replay slot means the latest event is replayed to each new collector;
        // eventFlowReceiver exposes the same flow read-only.
        eventChannel = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        eventFlowReceiver = FlowKt.asSharedFlow(eventChannel);

        // userLiveData follows the viewer's own user from MyUserRepo through an ObserverAdapter
        // that wraps an ActionDispatcher on this view model. A MediatorLiveData source only
        // delivers while userLiveData has an active observer.
        userLiveData.addSource(userRepository.getMyUser(), new ObserverAdapter(new ActionDispatcher(this, 14), 18));
        // The cast requires the injected EventSink to be an AnalyticsManager; any other
        // implementation throws ClassCastException before the screen event is logged.
        AnalyticsManager manager = (AnalyticsManager) analytics;
        OtherProfileScreenEvent otherProfileScreenEvent = OtherProfileScreenEvent.instance;
        // Logs the screen event once for each view model built.
        manager.logEventWithProperties(otherProfileScreenEvent);
    }
}
