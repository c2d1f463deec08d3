/*
 * Carries a LoginDto as a ViewModelRequest for the loaded state.
 */
package app.ui.welcome;

import login.LoginDto;

public final class LoadedState extends ViewModelRequest {
    public final LoginDto data;

    public LoadedState(LoginDto loginDto) {
        this.data = loginDto;
    }
}
