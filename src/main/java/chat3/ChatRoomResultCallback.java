/*
 * Resumes one coroutine continuation from any of three callback styles: a Play services Task
 * completion, a Retrofit call, or a chat room load. Each path resumes with a success value or a
 * failure, and a Task that is cancelled without an exception cancels the continuation. A
 * continuation resumes only once, so each instance should serve a single operation.
 */
package chat3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

import chat4.ChatRoomCallback;

import kotlinx.coroutines.CancellableContinuation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Result;
import kotlin.Result.Companion;

import retrofit2.HttpException;

public final class ChatRoomResultCallback implements OnCompleteListener, Callback, ChatRoomCallback {

    public final CancellableContinuation continuation;

    public ChatRoomResultCallback(final CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
	public void onRoomLoaded(final ChatRoom room) {
        Object roomId;
        // A missing room resumes with a null id rather than a failure.
        if (room == null) {
            roomId = null;
        }
        else {
            roomId = room.getId();
        }
        final Companion companion = Result.Companion;
        // The raw value passed to resumeWith is read as a successful Result.
        this.continuation.resumeWith(roomId);
    }

    @Override
	public void onResponse(final Call call, final Response response) {
        // Success is judged on the raw HTTP response. A 2xx status resumes with the parsed body,
        // which may be null.
        if (response.raw().isSuccessful()) {
            final CancellableContinuation continuation = this.continuation;
            final Object body = response.body();
            final Companion companion = Result.Companion;
            continuation.resumeWith(body);
        }
        else {
            final CancellableContinuation continuation2 = this.continuation;
            final Companion companion2 = Result.Companion;
            // A non-2xx status becomes an HttpException failure that carries the response.
            final HttpException ex = new HttpException(response);
            continuation2.resumeWith(kotlin.ResultKt.createFailure((Throwable)ex));
        }
    }
    
    @Override
	public void onComplete(final Task task) {
        final Exception e = task.getException();
        // The exception is checked before cancellation, so a failed task reports its error instead
        // of cancelling.
        if (e == null) {
            if (task.isCanceled()) {
                this.continuation.cancel(null);
            }
            else {
                final CancellableContinuation continuation = this.continuation;
                final Companion companion = Result.Companion;
                continuation.resumeWith(task.getResult());
            }
        }
        else {
            final CancellableContinuation continuation2 = this.continuation;
            final Companion companion2 = Result.Companion;
            continuation2.resumeWith(kotlin.ResultKt.createFailure((Throwable)e));
        }
    }
    
    @Override
	public void onFailure(final Call call, final Throwable t) {
        final CancellableContinuation continuation = this.continuation;
        final Companion companion = Result.Companion;
        // Transport failures from Retrofit, such as a network error, resume the continuation with
        // that Throwable.
        continuation.resumeWith(kotlin.ResultKt.createFailure(t));
    }

}
