package app.profile.avatar

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse
import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment

/**
 * Suspend handler chosen by kind. Kind 0 (the watchlist's confirm dialog for a (Prompt, List)
 * pair) waits in PostMessageResultHandlerWaitingBranches.kt. Any other kind gets a
 * ChatMessageResponse, hands it back to the caller and closes the screen.
 */
class PostMessageResultHandler(
    private val fragment: CreatePostMessageFragment,
    private val kind: Int,
) : suspend (ChatMessageResponse) -> Unit {

    override suspend fun invoke(response: ChatMessageResponse) {
        // Both paths use the extra "extra_post_message_result". The redesign path delivers
        // under POST_MESSAGE_REQUEST_KEY, and the other sets result -1 (Activity.RESULT_OK).
        if (fragment.useCommunityChatRedesign) {
            fragment.setFragmentResult("POST_MESSAGE_REQUEST_KEY", bundleOf("extra_post_message_result" to response))
        } else {
            val activity = fragment.requireActivity()
            val intent = Intent()
            intent.putExtra("extra_post_message_result", response)
            activity.setResult(Activity.RESULT_OK, intent)
        }
        // The result is set before the screen closes. Finishing first could lose the activity
        // result.
        if (fragment.useCommunityChatRedesign) {
            fragment.findNavController().popBackStack()
        } else {
            fragment.requireActivity().finish()
        }
    }
}
