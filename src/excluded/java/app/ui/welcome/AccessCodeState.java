/*
 * Wraps an AccessCode in a ViewModelRequest so it can be passed to RegistrationController.onState.
 */
package app.ui.welcome;

import com.bralador.bralador.managers.server.bralador.AccessCode;

public final class AccessCodeState extends ViewModelRequest {
    public final AccessCode accessCode;

    public AccessCodeState(AccessCode accessCode) {
        this.accessCode = accessCode;
    }
}
