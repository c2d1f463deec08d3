/*
 * Runs one of four suspend tasks for a PersonalChatRoomActivity, picked by the type fixed at
 * construction. Type 0 passes the view model's messageFlow to z0_2.i with an EffectHandler. Types
 * 1 and 2 get a message from the adapter on Dispatchers.a, then launch
 * LoadOlderMessagesContinuation in the view model's scope. Any other type waits five seconds and
 * then closes the thumbs-up popup.
 */
package app.callbacks4

import `as`.z0_2
import androidx.lifecycle.viewModelScope
import app.chat7.ChatErrorHandler
import app.chat7.LoadOlderMessagesContinuation
import app.chat9.LastMessageSuspendLambda
import app.community.ui.EffectHandler
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatRoomCoroutine (private val activity: PersonalChatRoomActivity, private val type: Int) {
    suspend fun run() {
        when (type) {
            0 -> {
                z0_2.i(activity.vm.messageFlow, EffectHandler(activity, null, 15))
            }
            1 -> {
                val adapter = activity.adapter
                // The lambda runs on Dispatchers.a and its result is cast to a nullable
                // ChatMessage, so a null result passes the cast.
                val message = withContext(Dispatchers.a, LastMessageSuspendLambda(adapter, null, 1)) as ChatMessage?
                if (message != null) {
                    val viewModel = activity.vm
                    viewModel.viewModelScope.launch(
                        ChatErrorHandler(viewModel, 9),
                        block = LoadOlderMessagesContinuation(message, viewModel, null, 0)
                    )
                }
            }
            2 -> {
                val adapter = activity.adapter
                val message = withContext(Dispatchers.a, LastMessageSuspendLambda(adapter, null, 0)) as ChatMessage?
                val viewModel = activity.vm
                // Unlike type 1, type 2 always launches, even when message is null, and passes
                // that null to the continuation.
                viewModel.viewModelScope.launch(
                    ChatErrorHandler(viewModel, 10),
                    block = LoadOlderMessagesContinuation(message, viewModel, null, 1)
                )
            }
            else -> {
                delay(5000)
                // Checking isShowing first leaves alone a popup that was already closed during the
                // five-second wait.
                if (activity.popUpThumbsUp.value.isShowing) {
                    activity.popUpThumbsUp.value.dismiss()
                }
            }
        }
    }
}
