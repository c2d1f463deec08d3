/*
 * Media callback for the post screen, with kind choosing the action. Kind 0 passes the Uri, which
 * may be null, to the view model's onMediaPicked and then logs the media-added event. Any other
 * kind shows the value, cast to String, as a long toast.
 */
package app.profile.avatar

import android.net.Uri
import android.widget.Toast
import app.analytics.events.AddedMediaScreenComposeMessage
import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment

class PostMessageUriLambda(
    @JvmField val fragment: CreatePostMessageFragment,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel as ChatInputViewModel
                viewModel.onMediaPicked(value as Uri?)
                viewModel.analyticsManager.logEventWithProperties(AddedMediaScreenComposeMessage())
            }
            else -> Toast.makeText(fragment.requireContext(), value as String, Toast.LENGTH_LONG).show()
        }
    }
}
