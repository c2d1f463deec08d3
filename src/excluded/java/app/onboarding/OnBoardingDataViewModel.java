/*
 * Loads onboarding data for the OnBoardingActions screen. The state starts at the InitialState
 * singleton and is exposed through a SharedFlowWrapper, and the constructor launches one coroutine
 * with an ErrorLogHandler. onBoardingData is the only mutable field; the constructor leaves it
 * null.
 */
package app.onboarding;

import androidx.lifecycle.ViewModelKt;

import app.chat6.ConfigDependency;
import app.chat7.ScopedViewModel;
import app.community.ui.ErrorLogHandler;
import app.bralador.coroutine.BackgroundSuspendLambda;
import app.deeplink.Marker;

import com.bralador.bralador.network.response.OnBoardingDataResponse;

import flow.MutableLiveState;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;

import preferences.GeneralPreferences;

import coroutines.CoroutineLauncher;

public final class OnBoardingDataViewModel extends ScopedViewModel
        implements OnBoardingActions {
    public final ConfigDependency repository;
    public final Marker useCase;
    public final GeneralPreferences analytics;
    public final MutableLiveState mutableState;
    public final SharedFlowWrapper state;
    public OnBoardingDataResponse onBoardingData;

    public OnBoardingDataViewModel(
            ConfigDependency repository,
            Marker useCase,
            GeneralPreferences analytics) {
        this.repository = repository;
        this.useCase = useCase;
        this.analytics = analytics;
        // The package's other OnBoardingState singletons, LoadingState and ErrorState, are the
        // alternatives to this starting value.
        this.mutableState = RepositoryFactory.create(InitialState.INSTANCE);
        this.state = new SharedFlowWrapper(mutableState);

        // The launch comes last, so repository, useCase, analytics and both state fields are
        // already set when the coroutine starts.
        CoroutineLauncher.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                new ErrorLogHandler(this),
                null,
                new BackgroundSuspendLambda(this, null, 11),
                2);
    }
}
