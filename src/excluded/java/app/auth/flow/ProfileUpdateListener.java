/*
 * Reports the outcome of a Firebase task to TextResultListener listeners, posting the stored email
 * with code 6 on success and code 8 on failure; the task's own result and exception are not passed
 * on.
 */
package app.auth.flow;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.callbacks2.TextResultListener;

public final class ProfileUpdateListener implements OnSuccessListener, OnFailureListener {
    public final String email;

    public ProfileUpdateListener(AuthCallbackTarget authCallbackTarget, String str) {
        this.authManager = authCallbackTarget;
        this.email = str;
    }

    @Override
    public void onFailure(Exception exc) {
        this.authManager.post(TextResultListener.class, new com.google.gson.internal.b_2(this.email, 8));
    }

    @Override
    public void onSuccess(Object obj) {
        this.authManager.post(TextResultListener.class, new com.google.gson.internal.b_2(this.email, 6));
    }

    public final AuthCallbackTarget authManager;
}
