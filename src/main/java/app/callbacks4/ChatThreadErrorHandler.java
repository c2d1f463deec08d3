/*
 * Handles uncaught coroutine failures for ChatThreadActivity, with kind choosing the reaction.
 * kind 0 and any kind above 1 only log the throwable, under different messages; kind 1 logs
 * without the throwable, shows a short toast and finishes the activity.
 */
package app.callbacks4;

import android.widget.Toast;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.ChatThreadActivity;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ChatThreadErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int kind;
    public final ChatThreadActivity activity;

    public ChatThreadErrorHandler(ChatThreadActivity activity, int kind) {
        // Registering under CoroutineExceptionHandler.Key lets this object be added to a coroutine
        // context and be found there as its exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        int kind = this.kind;
        ChatThreadActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.logger.error("ChatThreadActivity", "Failed to retrieve Thread messages", th);
                return;
            case 1:
                // The throwable is not passed here, so kind 1 logs only the message.
                activity.logger.error("ChatThreadActivity", "error when try get the thread messages");
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            default:
                activity.logger.error("ChatThreadActivity", "Failed to refresh CHatThread", th);
                return;
        }
    }
}
