/*
 * Hosts the Compose screen for writing a post message, backed by a chat-input view model that the
 * parent fragment owns and that is built from this fragment's arguments. The redesign flag is read
 * in onCreate, before onCreateView hands it to the composable along with the crop launcher and the
 * view model. A finished crop stores its URI as the view model's initial file. Once the view
 * exists, a fragment-result listener passes tagged users to the view model. Three view-model flows
 * are collected only while the view is started, and each non-null value goes to the view model or
 * to a result handler.
 */
package com.bralador.bralador.ui.aggregated_architecture.community.post_message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.mediapicker.MediaPicker
import app.profile.avatar.PostMessageResultHandler
import app.profile.avatar.PostMessageViewModelLambda
import app.profile.avatar.PostMessageScreenLambda
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.ui.crop.BraladorCropImageContract
import com.canhub.cropper.CropImageContractOptions
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.profile.avatar.ChatInputActions
import app.profile.avatar.ChatInputViewModel

class CreatePostMessageFragment : BaseFragment() {

    /**
     * The parent fragment owns this view model, so sibling fragments share one instance and it
     * outlives this fragment. The arguments are used as Koin parameters only when the instance is
     * first created. It is typed as ChatInputActions, but onViewCreated casts it back to
     * ChatInputViewModel to reach its flows.
     */
    private val viewModelLazy: Lazy<ChatInputActions> =
        viewModel<ChatInputViewModel>(
            ownerProducer = { requireParentFragment() },
            parameters = { parametersOf(arguments) },
        )

    /** The media picker, from Koin (its factory definition gives each screen its own). */
    val tagUsersLauncherLazy: Lazy<MediaPicker> = lazy { PostMessageViewModelLambda(this, 0).invoke() as MediaPicker }

    /**
     * Registered while the fragment is being constructed, before it is created, as activity-result
     * registration requires. A cancelled crop gives a null uriContent, which leaves the initial
     * file unchanged.
     */
    val cropImageLauncher: ActivityResultLauncher<CropImageContractOptions> = registerForActivityResult(
        BraladorCropImageContract()
    ) { result ->
        result.uriContent?.let {
            viewModel.initialFile = it
        }
    }

    /**
     * The first read resolves the lazy, and that calls requireParentFragment(), so it throws if
     * this fragment has no parent fragment at that point.
     */
    val viewModel: ChatInputActions
        get() = viewModelLazy.value

    var useCommunityChatRedesign: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both missing arguments and a missing key give false.
        useCommunityChatRedesign =
            arguments?.getBoolean("arg_use_community_chat_redesign") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            isTransitionGroup = true
            // The composition is disposed with the fragment's view lifecycle, not the fragment's,
            // so it is rebuilt whenever the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PostMessageScreenLambda(
                    cropImageLauncher = cropImageLauncher,
                    viewModel = viewModel,
                    useCommunityChatRedesign = useCommunityChatRedesign
                )()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered on the parent fragment manager under this key; the whole
        // bundle is passed on unparsed.
        setFragmentResultListener("SELECTED_TAGGED_USERS_REQUEST_KEY") { _, bundle: Bundle ->
            viewModel.onTaggedUsersSelected(bundle)
        }

        // The flows are collected only while the view lifecycle is at least started
        with(viewModel as ChatInputViewModel) {
            // flowWithLifecycle uses STARTED by default, so collection stops when the view is
            // stopped and restarts from the flow's current value when it starts again; null values
            // are dropped.
            processedUri.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterNotNull()
                .onEach { url ->
                    viewModel.onMediaUploaded(url)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            messageSent.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterNotNull()
                // Any non-null response is handed back to the caller and closes this screen.
                .onEach(PostMessageResultHandler(this@CreatePostMessageFragment, 1))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // A send stopped by the watch list asks first (the handler's kind 0: the confirm dialog).
            watchlistMatch.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterNotNull()
                .onEach(PostMessageResultHandler(this@CreatePostMessageFragment, 0))
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
}
