/*
 * Handles welcome-screen button clicks for a WelcomeScreenActivity, with kind, fixed at
 * construction, choosing the action. The login action records the click in preferences and shows a
 * new LoginBottomSheet whose listener calls the activity's logInClickListener. The access-code
 * action logs an analytics event, reads the current LoginDto, closes an open login sheet and shows
 * an AccessCodeBottomSheetFragment wired to the controller's updateDefConfigData.
 */
package app.ui.welcome;

import app.analytics.events.AccessCodeButtonEvent;

import app.coroutines.LambdaDispatcher;

import app.coroutines.LambdaDispatcher2;

import preferences.GeneralPreferences;

import login.LoginDto;

import util.LazyHolder;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bralador.bralador.managers.server.bralador.AccessCode;
import com.bralador.bralador.ui.preregistration.accesscode.AccessCodeBottomSheetFragment;
import com.bralador.bralador.ui.welcomeflow.LoginBottomSheet;
import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity;

public final class WelcomeClickListener implements View.OnClickListener {
    public final int kind;
    public final WelcomeScreenActivity activity;

    public WelcomeClickListener(WelcomeScreenActivity welcomeScreenActivity, int i) {
        this.kind = i;
        this.activity = welcomeScreenActivity;
    }

    // Kind 0 opens the login sheet, 1 clears the pending login, others open the access code sheet.
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        RegistrationActions registrationActions = null;
        final WelcomeScreenActivity welcomeScreenActivity = this.activity;
        switch (i) {
            case 0:
                ((GeneralPreferences) ((LazyHolder) welcomeScreenActivity.preferences).getValue()).recordLoginClick();
                LambdaDispatcher2 lambdaDispatcher2 = new LambdaDispatcher2(1, welcomeScreenActivity, WelcomeScreenActivity.class, "logInClickListener", "logInClickListener(Lcom/bralador/bralador/ui/welcomeflow/SocialLogin;)V", 0, 4);
                LoginBottomSheet loginBottomSheet = new LoginBottomSheet();
                // The listener is set before show so the sheet has it once displayed; each click
                // builds a new sheet.
                loginBottomSheet.loginListener = lambdaDispatcher2;
                // This tag is what the access-code branch looks up to dismiss the sheet.
                loginBottomSheet.show(welcomeScreenActivity.getSupportFragmentManager(), "LoginBottomSheet");
                return;
            case 1:
                // pendingLogin is cleared before refreshLoginState so the refresh sees no pending
                // login.
                welcomeScreenActivity.pendingLogin = null;
                welcomeScreenActivity.refreshLoginState();
                return;
            default:
                int i2 = WelcomeScreenActivity.screenId;
                registrationActions = welcomeScreenActivity.getRegistrationController();
                AccessCodeButtonEvent accessCodeButtonEvent = AccessCodeButtonEvent.accessCodeButton;
                ((RegistrationController) registrationActions).onEvent(accessCodeButtonEvent);
                // Reads the flow's value at click time, so it reflects the latest LoginDto in
                // RegistrationViewModel, or its default one.
                LoginDto loginDto = (LoginDto) welcomeScreenActivity.getRegistrationViewModel().stateHolder.flow.getValue();
                final AccessCode accessCode = loginDto.accessCode;
                final String str = loginDto.supportEmail;
                // If an access-code sheet with this tag is already present, the click ends after
                // the analytics event, so repeated taps never stack sheets.
                if (welcomeScreenActivity.getSupportFragmentManager().findFragmentByTag("AccessCodeBottomSheetFragment") == null) {
                    Fragment fragment = welcomeScreenActivity.getSupportFragmentManager().findFragmentByTag("LoginBottomSheet");
                    // Dismissing the login sheet first leaves only the access-code sheet visible.
                    if (fragment != null) {
                        ((BottomSheetDialogFragment) fragment).dismiss();
                    }
                    // Fetches the controller again so the sheet's result goes to
                    // updateDefConfigData on the activity's current controller.
                    LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(2, welcomeScreenActivity.getRegistrationController(), RegistrationActions.class, "updateDefConfigData", "updateDefConfigData(Lcom/bralador/bralador/managers/server/bralador/DefaultRegistrationConfig;Lcom/bralador/bralador/managers/server/bralador/RegistrationFlow;)V", 0, 4);
                    AccessCodeBottomSheetFragment accessCodeBottomSheetFragment = new AccessCodeBottomSheetFragment();
                    accessCodeBottomSheetFragment.settings = lambdaDispatcher;
                    accessCodeBottomSheetFragment.accessCode = accessCode;
                    accessCodeBottomSheetFragment.enteredCode = str;
                    accessCodeBottomSheetFragment.show(welcomeScreenActivity.getSupportFragmentManager(), "AccessCodeBottomSheetFragment");
                    return;
                }
                return;
        }
    }
}
