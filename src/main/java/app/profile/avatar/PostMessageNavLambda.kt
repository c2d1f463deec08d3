package app.profile.avatar

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.analytics.events.TagComposeMsgEvent
import app.events2.AppHelpers
import com.bralador.bralador.R
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import org.koin.core.parameter.parametersOf

/**
 * Zero-argument callbacks chosen by kind. Kind 1 closes the screen, 2 opens tag users, any other
 * value opens crop, and 0 passes the room id, pre-populated data and message context to
 * parametersOf.
 */
class PostMessageNavLambda(
    @JvmField val fragment: CreatePostMessageFragment,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val arguments = fragment.arguments
                // A missing arguments bundle or room id falls back to "", so parametersOf never
                // gets a null room id.
                val chatRoomId = arguments?.getString("arg_chat_room_id") ?: ""
                val prePopulatedData = arguments?.let {
                    AppHelpers.getParcelableCompat(it, "PRE_POPULATED_CHAT_DATA", PrePopulatedData::class.java)
                }
                // MESSAGE_CONTEXT is passed as null when no arguments are present.
                return parametersOf(chatRoomId, prePopulatedData, arguments?.getString("MESSAGE_CONTEXT"))
            }
            1 -> {
                // The redesign flag picks between navigating back in the fragment and finishing
                // the hosting activity.
                if (fragment.useCommunityChatRedesign) {
                    fragment.findNavController().popBackStack()
                } else {
                    fragment.requireActivity().finish()
                }
            }
            2 -> {
                val viewModel = fragment.viewModel as ChatInputViewModel
                viewModel.analyticsManager.logEventWithProperties(TagComposeMsgEvent.instance)
                // Unlike kind 0, a missing room id is sent as null here.
                val chatRoomId = fragment.arguments?.getString("arg_chat_room_id")
                // The current mentions are sent under TAGGED_USERS_FRAGMENT_DATA, the same key
                // the view model's onTaggedUsersSelected reads back.
                fragment.findNavController().navigate(
                    R.id.fragment_tag_users,
                    bundleOf("arg_chat_room_id" to chatRoomId, "TAGGED_USERS_FRAGMENT_DATA" to ArrayList(viewModel.mentions.value)),
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.slide_in_up)
                        .setExitAnim(R.anim.item_animation_fade_out)
                        .setPopEnterAnim(R.anim.item_animation_fade_in)
                        .setPopExitAnim(R.anim.slide_out_down)
                        .build()
                )
            }
            else -> {
                // Crop starts only when a fallback media Uri is set. Otherwise nothing happens.
                val uri = (fragment.viewModel as ChatInputViewModel).messageImageUriFallback.value
                if (uri != null) {
                    fragment.cropImageLauncher.launch(CropImageContractOptions(uri, CropImageOptions()))
                }
            }
        }
        return Unit
    }
}
