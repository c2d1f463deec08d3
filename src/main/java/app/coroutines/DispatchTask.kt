package app.coroutines

import android.widget.EditText
import androidx.lifecycle.viewModelScope
import app.chat7.ChatExceptionHandler
import app.chat7.SuspendTaskRunner
import app.parcelable.UploadingChatMessage
import com.bralador.bralador.R
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import kotlinx.coroutines.launch

/** Runs the wrapped operation at invocation time. The receiver and argument fields
 * are captured at construction; the behaviour is selected by [kind].
 */
class DispatchTask
    : ()->Unit {

    // Selects the branch in invoke(); a kind not built throws.
    val kind: Int
    val receiver: Any?
    val argument: Any?

    constructor(kind: Int, receiver: Any?, argument: Any?) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    override fun invoke() {
        when (kind) {
            15 -> {
                val context = receiver as ChatThreadActivity
                val clicked = argument as UploadingChatMessage
                val chatBoxFragment = context.supportFragmentManager.findFragmentById(R.id.chatBox)
                if (chatBoxFragment != null) {
                    val binding = (chatBoxFragment as ChatBoxFragment).binding
                    binding!!.etChatBox.setText("")
                }
                // The message input is cleared first, if the chat box fragment exists, and then
                // the send runs on the view model's scope.
                val vm = context.chatRoomViewModel
                vm.viewModelScope.launch(ChatExceptionHandler(vm, 2), block = SuspendTaskRunner(clicked, vm, null, 0))
            }
            // The other kinds wait in DispatchTaskWaitingBranches (screens not built yet).
            else -> throw IllegalStateException("DispatchTask kind $kind is not built")
        }
    }
}
