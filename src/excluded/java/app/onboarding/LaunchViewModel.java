/*
 * Keeps onboarding launch state in a MutableLiveState that starts as null and is exposed through a
 * SharedFlowWrapper around the same state. The constructor then launches one coroutine in the view
 * model's scope with an ErrorLogHandler.
 */
package app.onboarding;

import androidx.lifecycle.ViewModelKt;

import app.chat6.ConfigDependency;
import app.chat7.ScopedViewModel;
import app.community.ui.ErrorLogHandler;
import app.continuations.ContinuationDispatch;

import flow.MutableLiveState;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;

import logging.LogFacade;

import coroutines.CoroutineLauncher;

public final  class LaunchViewModel extends ScopedViewModel {

    public  final MutableLiveState mutableState;
    public  final ConfigDependency repository;
    public final SharedFlowWrapper state;

    public  final LogFacade logger;

    public LaunchViewModel(
            ConfigDependency repository,
             LogFacade logger) {
        super();

        this.repository = repository;
        this.logger = logger;
        this.mutableState = RepositoryFactory.create(null);
        // The wrapper is built from mutableState, so mutableState must be assigned first.
        this.state = new SharedFlowWrapper( mutableState);
        // The launch comes after both state fields are set, so the coroutine never sees them
        // unassigned.
        CoroutineLauncher.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                new ErrorLogHandler( this),
                null,
                new ContinuationDispatch( this,null,14),2);

    }
}
