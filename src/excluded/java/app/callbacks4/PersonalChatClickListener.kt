/*
 * Handles two clicks in the personal chat room, picked by variant. 0 acts on the message list,
 * resets the new-message counter, hides its button and hides the keyboard. Any other value hides
 * the recommendation bar and hands a ChatActionsCoroutine to CoroutineLauncher with the view
 * model's scope and a ChatErrorHandler.
 */
package app.callbacks4

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.chat7.ChatActionsCoroutine
import app.chat7.ChatErrorHandler
import app.chat7.ChatViewModel
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.ui.views.NewMessageButton
import launcher.CoroutineLauncher

class PersonalChatClickListener(
    val activity: PersonalChatRoomActivity,
    val variant: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                // The position passed to the message list is the adapter's last index, so an empty
                // adapter yields -1.
                val binding = activity.binding

                (binding.messageList as RecyclerView)
                    .k0(activity.adapter.itemCount - 1)

                (binding.newMessageButton as NewMessageButton).apply {
                    newMessageCount.set(0)
                    visibility = View.GONE
                }

                activity.hideKeyboard()
            }

            else -> {
                (activity.binding.recommendationBar as ConstraintLayout).visibility = View.GONE

                val viewModel = activity.viewModel as ChatViewModel
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    ChatErrorHandler(viewModel, 18),
                    null,
                    ChatActionsCoroutine(viewModel, null, 7),
                    2,
                )
            }
        }
    }
}
