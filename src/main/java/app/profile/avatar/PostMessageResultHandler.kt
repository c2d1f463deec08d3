/*
 * Handles a value produced for the post screen, with kind choosing what to do. Kind 0 expects a
 * Pair of a Prompt and a list. It shows a TrackingDialog built from the prompt's texts, with two
 * PostMessageListLambda actions over that same pair, then clears the view model's watchlist match.
 * Any other kind expects a ChatMessageResponse, returns it to the caller and closes the screen.
 * useCommunityChatRedesign picks both the return route and the way the screen is left.
 */
package app.profile.avatar

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.ui.TrackingDialog
import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse
import com.bralador.bralador.network.response.Prompt
import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment

class PostMessageResultHandler(
    private val fragment: CreatePostMessageFragment,
    private val kind: Int,
) : suspend (Any) -> Unit {

    override suspend fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // A value of any other type fails these casts with ClassCastException.
                val promptAndItems = value as Pair<*, *>
                val prompt = promptAndItems.first as Prompt
                val items = promptAndItems.second as List<*>
                val editAction = PostMessageListLambda(fragment, promptAndItems, 0)
                val sendAction = PostMessageListLambda(fragment, promptAndItems, 1)
                TrackingDialog(items, fragment.requireContext(), prompt.title, prompt.message, prompt.approveTitle,
                    prompt.dismissTitle, sendAction, editAction, false).show()
                // The match is taken back once shown, so the same words stopping a later send show
                // the dialog again.
                (fragment.viewModel as ChatInputViewModel).watchlistMatch.value = null
            }
            else -> {
                // The result is stored before the screen is closed below, because an activity's
                // result must be set before finish for the caller to receive it.
                val response = value as ChatMessageResponse
                if (fragment.useCommunityChatRedesign) {
                    fragment.setFragmentResult("POST_MESSAGE_REQUEST_KEY", bundleOf("extra_post_message_result" to response))
                } else {
                    val activity = fragment.requireActivity()
                    val intent = Intent()
                    intent.putExtra("extra_post_message_result", response)
                    activity.setResult(Activity.RESULT_OK, intent)
                }
                if (fragment.useCommunityChatRedesign) {
                    fragment.findNavController().popBackStack()
                } else {
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
