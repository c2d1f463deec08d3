/*
 * Declares the sign-in contract the app uses with Firebase Auth, covering email and password,
 * custom tokens, third-party providers and phone numbers, plus account creation, password reset,
 * existence checks, deletion and sign-out. Most methods return nothing, so their outcome reaches
 * callers through listeners, Firebase callbacks or state read later through isLoggedIn.
 */
package com.bralador.bralador.managers.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.PhoneAuthProvider;
import com.bralador.bralador.managers.events.ExistingUserListener;
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider;
import com.bralador.bralador.managers.server.auth.models.AuthAdditionalDetails;

public interface Authenticator
{
    boolean isLoggedIn();

    void sendResetPasswordEmail(String email);

    void signOut(Context context);

    void createUser(String email, String password, String username);

    /**
     * The answer goes to the ExistingUserListener instead of being returned, so callers must wait
     * for it.
     */
    void isUserExists(String email, ExistingUserListener existingUserListener);

    void updateUserToken(AuthResult authResult, AuthAdditionalDetails additionalDetails);

    /**
     * Overload of createUser for a user Firebase has already authenticated; it takes the
     * AuthResult in place of an email and password.
     */
    void createUser(AuthResult authResult, String username);

    void loginWith(AuthProvider provider, Activity activity);

    void signInWithCustomToken(String token);

    void loginWithCustomToken(AppCompatActivity context, String token, String email);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void loginWithEmail(AppCompatActivity context, String email, String password);

    void deleteUser(String email);

    /**
     * Verification progress comes back only through the Firebase callbacks passed in.
     */
    void loginWithPhone(String phoneNumber, Activity context, PhoneAuthProvider.OnVerificationStateChangedCallbacks onVerificationStateChangedCallbacks);
}
