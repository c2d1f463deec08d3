package app.profile.avatar

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentManager
import app.events2.AppHelpers
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment
import com.canhub.cropper.CropImageContractOptions

/**
 * The post screen, as the fragment calls it: wraps the screen in a text style and builds it from
 * the view model's states. The tagged users' bundle (the other kind) is the view model's
 * onTaggedUsersSelected. The navigation callbacks take the fragment that holds this screen.
 */
class PostMessageScreenLambda(
    private val cropImageLauncher: ActivityResultLauncher<CropImageContractOptions>,
    private val viewModel: ChatInputActions,
    private val useCommunityChatRedesign: Boolean,
) {
    @Composable
    operator fun invoke() {
        ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
            Screen()
        }
    }

    @Composable
    private fun Screen() {
        val fragment = FragmentManager.findFragment<CreatePostMessageFragment>(LocalView.current)
        val arguments = fragment.arguments
        // With no fragment arguments the screen gets null pre-populated data.
        val prePopulatedData = arguments?.let { AppHelpers.getParcelableCompat(it, "PRE_POPULATED_CHAT_DATA", PrePopulatedData::class.java) }
        val vm = viewModel as ChatInputViewModel
        // Each callback is remembered in the composition and recreated only when its receiver
        // changes.
        PostComposables.CollaborationPostScreen(
            fragment.tagUsersLauncherLazy.value, prePopulatedData, vm.user, vm.mentions, vm.messageText, vm.messageImageUriFallback, vm.messageImageUri,
            vm.sendingMessage,
            onTextChange = remember(vm) { vm::onMessageChange },
            onSubmit = remember(vm) { { vm.post(false) } },
            // Nav kind 1 closes the screen, 2 opens tag users and 3 opens the crop screen.
            onClose = remember(fragment) { { PostMessageNavLambda(fragment, 1)() } },
            onAttach = remember(fragment) { { PostMessageNavLambda(fragment, 2)() } },
            onItemSelected = remember(vm) { vm::onRemoveTagUsersClicked },
            // Uri kind 0 stores the picked Uri. Kind 1 shows a toast.
            onMediaPicked = remember(fragment) { PostMessageUriLambda(fragment, 0) },
            onRemoveMedia = remember(vm) { vm::onRemoveMediaClicked },
            onEditMedia = remember(fragment) { { PostMessageNavLambda(fragment, 3)() } },
            onPickerResult = remember(fragment) { PostMessageUriLambda(fragment, 1) },
            onPickPhoto = remember(vm) { vm::onPhotoBtnClicked },
            onPickMedia = remember(vm) { vm::onCameraBtnClicked },
        )
    }
}
