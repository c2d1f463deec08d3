/*
 * Keeps the observable state of a privacy-confirmation step in email registration. It holds three
 * Boolean flags (privacy accepted, first dialog, second dialog) that start false, and holders for
 * nickname, email, password, error and loading that start null. Constructing it starts a coroutine
 * in the view model's scope and records privacy as confirmed in the general preferences.
 * submitNickname then changes the three flags in one step: it marks privacy accepted, shows the
 * second dialog and hides the first, and it reports the nickname to analytics. Most holders are
 * paired with a SharedFlowWrapper built on the same holder instance, so values written to the
 * state show through the wrapper.
 */
package emailregistration;

import analytics.AnalyticsManager;
import analytics.EventSink;

import app.analytics.events.ErrorEmailRegistration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import api.AuthApi;

import app.threading2.AuthRepositoryInterface;

import coroutines.CoroutineLauncher;

import flow.MutableLiveState;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;

import logging.LogFacade;

import preferences.GeneralPreferences;

import app.chat6.RegistrationRepository;

import app.coroutines.ActionSuspendLambda;

public final class PrivacyConfirmViewModel extends ViewModel {
    public final AuthApi userRepository;
    public final AuthRepositoryInterface authRepository;
    public final LogFacade logger;
    public final RegistrationRepository sessionManager;
    public final EventSink eventSender;
    public final String tag;
    /**
     * Writable holder behind privacyAccepted; each State field and wrapper pair below shares one
     * holder instance.
     */
    public final MutableLiveState privacyAcceptedState;
    public final SharedFlowWrapper privacyAccepted;
    public final MutableLiveState showFirstDialogState;
    public final SharedFlowWrapper showFirstDialog;
    public final MutableLiveState showSecondDialogState;
    public final SharedFlowWrapper showSecondDialog;
    public final MutableLiveState nickNameState;
    public final SharedFlowWrapper nickName;
    public final MutableLiveState emailState;
    public final SharedFlowWrapper email;
    /**
     * Unlike the other holders, passwordState and errorState get no SharedFlowWrapper.
     */
    public final MutableLiveState passwordState;
    public final MutableLiveState errorState;
    public final MutableLiveState loadingState;
    public final SharedFlowWrapper isLoading;

    public PrivacyConfirmViewModel(
            AuthApi authApi,
            AuthRepositoryInterface authRepositoryInterface,
            LogFacade logFacade,
            RegistrationRepository registrationRepository,
            GeneralPreferences generalPreferences,
            EventSink eventSink) {
        super();
        // Each getClass() call dereferences its argument, so a null dependency fails with
        // NullPointerException before any field is assigned.
        authApi.getClass();
        authRepositoryInterface.getClass();
        logFacade.getClass();
        registrationRepository.getClass();
        generalPreferences.getClass();
        eventSink.getClass();
        this.userRepository = authApi;
        this.authRepository = authRepositoryInterface;
        this.logger = logFacade;
        this.sessionManager = registrationRepository;
        this.eventSender = eventSink;
        this.tag = PrivacyConfirmViewModel.class.getSimpleName();
        // One FALSE instance seeds all three acceptance and dialog flags.
        Boolean initialValue = Boolean.FALSE;
        MutableLiveState privacyAcceptedFlow = RepositoryFactory.create(initialValue);
        this.privacyAcceptedState = privacyAcceptedFlow;
        this.privacyAccepted = new SharedFlowWrapper(privacyAcceptedFlow);
        MutableLiveState showFirstDialogFlow = RepositoryFactory.create(initialValue);
        this.showFirstDialogState = showFirstDialogFlow;
        this.showFirstDialog = new SharedFlowWrapper(showFirstDialogFlow);
        MutableLiveState showSecondDialogFlow = RepositoryFactory.create(initialValue);
        this.showSecondDialogState = showSecondDialogFlow;
        this.showSecondDialog = new SharedFlowWrapper(showSecondDialogFlow);
        MutableLiveState nickNameFlow = RepositoryFactory.create(null);
        this.nickNameState = nickNameFlow;
        this.nickName = new SharedFlowWrapper(nickNameFlow);
        MutableLiveState emailFlow = RepositoryFactory.create(null);
        this.emailState = emailFlow;
        this.email = new SharedFlowWrapper(emailFlow);
        this.passwordState = RepositoryFactory.create(null);
        this.errorState = RepositoryFactory.create(null);
        MutableLiveState loadingFlow = RepositoryFactory.create(null);
        this.loadingState = loadingFlow;
        this.isLoading = new SharedFlowWrapper(loadingFlow);
        // The coroutine is launched only after every holder above is assigned, so the action,
        // which receives this view model, never sees an unset field. Because it is tied to
        // viewModelScope, it is cancelled when the view model is cleared.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new ActionSuspendLambda(this, null, 3), 3);
        logFacade.info(this.tag, "User acknowledged privacy. isUserConfirmPrivacy set to true.");
        // Privacy is marked confirmed as a side effect of construction, before any user action
        // such as submitNickname.
        generalPreferences.confirmPrivacy();
    }

    /**
     * The three state changes run in sequence on the calling thread, and then exactly one
     * analytics event is sent.
     */
    public final void submitNickname(String nickName) {
        Boolean accepted = Boolean.TRUE;
        MutableLiveState acceptedState = this.privacyAcceptedState;
        acceptedState.getClass();
        acceptedState.updateState(null, accepted);
        // This uses the same TRUE value as accepted, so privacy acceptance and the second dialog
        // are switched on together.
        this.showSecondDialogState.setValue(accepted);
        Boolean hidden = Boolean.FALSE;
        MutableLiveState firstDialogState = this.showFirstDialogState;
        firstDialogState.getClass();
        firstDialogState.updateState(null, hidden);
        // A null nickname is sent as an empty string; for example, submitNickname(null) tracks an
        // event built from "".
        ErrorEmailRegistration event = new ErrorEmailRegistration(nickName == null ? "" : nickName);
        // The injected sink must actually be an AnalyticsManager; any other EventSink makes this
        // cast throw ClassCastException.
        AnalyticsManager analyticsManager = (AnalyticsManager) this.eventSender;
        analyticsManager.track(event);
    }
}
