/*
 * Contract each login method implements: start a login from an Activity or with credentials, log
 * out, and consume activity results.
 */
package com.bralador.bralador.managers.server.auth.interfaces;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public interface AuthFlow {

    void login(Activity activity);
    void login(AppCompatActivity activity, String phoneNumberOrEmail, String verificationCode);
    void logout();
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
