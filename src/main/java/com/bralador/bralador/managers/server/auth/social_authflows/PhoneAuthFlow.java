/*
 * Phone login opens the phone login screen through the Router and holds no state of its own;
 * logout takes no action and no activity result is ever consumed.
 */
package com.bralador.bralador.managers.server.auth.social_authflows;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.managers.interfaces.Router;
import com.bralador.bralador.managers.server.auth.interfaces.AuthFlow;

public class PhoneAuthFlow implements AuthFlow, EventSender, Constants {

    private final Router mRouter;

    public PhoneAuthFlow(final Router router) {
        mRouter = router;
    }

    @Override
    public void login(final Activity activity) {
        mRouter.showPhoneLogin(activity);
    }

    @Override
    public void login(final AppCompatActivity activity, String phoneNumberOrEmail, String verificationCode) {

    }

    @Override
    public void logout() {
        // Do nothing
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false marks every activity result as not handled by this flow.
        return false;
    }
}
