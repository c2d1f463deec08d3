/*
 * Resumes one continuation from either of two callbacks. onRoomLoaded passes the loaded room
 * straight through. onComplete turns a Firebase token task into a sign-in provider string on
 * success, or into a zq.p_2 wrapping an exception on failure.
 */
package app.feature;

import android.accounts.AuthenticatorException;

import app.auth.AuthProvider;
import chat4.ChatRoomCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

import cr.Continuation;

public final class SignInProviderCallback implements OnCompleteListener, ChatRoomCallback {
    public final Continuation continuation;

    public SignInProviderCallback(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onRoomLoaded(ChatRoom room) {
        zq.o_2 companion = zq.q_2.b;
        this.continuation.resumeWith(room);
    }

    @Override
    public void onComplete(Task task) {
        task.getClass();
        boolean isSuccessful = task.isSuccessful();
        Continuation continuation = this.continuation;
        if (isSuccessful) {
            GetTokenResult getTokenResult = (GetTokenResult) task.getResult();
            // A missing result and a null provider both fall back to AuthProvider.NONE.provider,
            // so the success path never resumes with null.
            String signInProvider = getTokenResult == null ? null : getTokenResult.getSignInProvider();
            if (signInProvider == null) {
                signInProvider = AuthProvider.NONE.provider;
            }
            zq.o_2 companion = zq.q_2.b;
            continuation.resumeWith(signInProvider);
            return;
        }
        Exception exception = task.getException();
        if (exception == null) {
            // An AuthenticatorException stands in when the failed task carries no exception, so
            // the failure path always has one to wrap.
            exception = new AuthenticatorException("Failed to retrieve sign-in provider from Firebase SDK");
        }
        zq.o_2 companion2 = zq.q_2.b;
        continuation.resumeWith(new zq.p_2(exception));
    }
}
