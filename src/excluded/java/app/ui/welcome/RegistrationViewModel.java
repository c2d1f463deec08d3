/*
 * Holds a state flow seeded with a default LoginDto and exposes it through a SharedFlowWrapper,
 * which the welcome click listener reads.
 */
package app.ui.welcome;

import flow.MutableLiveState;

import flow.RepositoryFactory;

import flow.SharedFlowWrapper;

import app.chat7.ScopedViewModel;

import login.LoginDto;

public final class RegistrationViewModel extends ScopedViewModel {
    public final MutableLiveState stateFlow = RepositoryFactory.createState(new LoginDto(null, null, null, null, null, false, 255));
    public final SharedFlowWrapper stateHolder = new SharedFlowWrapper(this.stateFlow);
}
