/*
 * Maps coroutine failures of a ChatThreadViewModelImpl to reactions chosen by variant. Variants 0
 * and 1 log the same analytics-report failure, and 3 logs a bottom-view init failure, each with
 * the throwable attached. Variant 2 logs a send failure, then signals newerMessages or
 * olderMessages. Every other variant folds the throwable into the log text.
 */
package app.chat7;

import com.bralador.bralador.viewModels.ChatThreadViewModelImpl;
import java.net.HttpURLConnection;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import retrofit2.HttpException;

public final class ChatExceptionHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int variant;
    public final ChatThreadViewModelImpl viewModel;

    public ChatExceptionHandler(ChatThreadViewModelImpl chatRoomViewModel, int variant) {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.variant = variant;
        this.viewModel = chatRoomViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.variant) {
            case 0:
                this.viewModel.logError("Failed to report analytics event", th);
                return;
            case 1:
                this.viewModel.logError("Failed to report analytics event", th);
                return;
            case 2:
                ChatThreadViewModelImpl chatRoomViewModel = this.viewModel;
                chatRoomViewModel.logError("Failed to send a message", th);
                // olderMessages is a MutableStateFlow, so tryEmit always succeeds, and a text
                // equal to its current value reaches no collector again; two identical error texts
                // in a row surface once.
                MutableStateFlow<String> mutableLiveState = chatRoomViewModel.getOlderMessages();
                // HTTP errors other than 405, and all non-HTTP errors, emit the exception message
                // to olderMessages; that message may be null.
                if (th instanceof HttpException) {
                    // 405 is answered with a dedicated signal instead of the error text
                    if (((HttpException) th).code() == HttpURLConnection.HTTP_BAD_METHOD) {
                        // Here newerMessages gets Unit and olderMessages gets nothing.
                        chatRoomViewModel.getNewerMessages().tryEmit(Unit.INSTANCE);
                        return;
                    } else {
                        mutableLiveState.tryEmit(th.getMessage());
                        return;
                    }
                }
                mutableLiveState.tryEmit(th.getMessage());
                return;
            case 3:
                this.viewModel.logError("Failed to init bottom view type", th);
                return;
            default:
                // th reaches the log only through its toString text, since null is passed as the
                // throwable.
                this.viewModel.logError("subscribeToUpdatedMessage got error " + th, null);
                return;
        }
    }
}
