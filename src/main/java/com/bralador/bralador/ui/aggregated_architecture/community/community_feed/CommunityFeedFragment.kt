/*
 * Shows a community's feed as Compose content and turns the view model's one-shot requests into
 * screen changes. In onViewCreated the fragment collects four nullable state flows from
 * CommunityFeedViewModel (thread, profile, new post and community info), each only while the view
 * is started. Each handler sets its flow back to null before acting, so a value is handled once. A
 * send response or a finished activity leads to the view model's onMessageSent, and onStop calls
 * markRead. Every view-model access goes through getViewModel plus a cast back to
 * CommunityFeedViewModel.
 */
package com.bralador.bralador.ui.aggregated_architecture.community.community_feed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ui.community.CommunityFeedHandler
import ui.community.CommunityFeedViewModel
import ui.community.NavigationEvent
import ui.community.NewPostScreen
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bralador.bralador.R
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import com.bralador.bralador.ui.aggregated_architecture.community.info.CommunityInfoActivity
import com.bralador.bralador.ui.aggregated_architecture.upload_media.PendingApprovalBottomSheetFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.bralador.bralador.managers.interfaces.DateManager
import org.koin.android.ext.android.inject

class CommunityFeedFragment : BaseFragment() {

    /**
     * Resolved through Koin on first use; it is used only when a thread has to be built for a
     * message that has none.
     */
    val chatRepositoryLazy: Lazy<DateManager> = inject()

    /**
     * The view model receives this fragment's arguments bundle, which may be null, as its Koin
     * parameter; it is created on first access.
     */
    val viewModelLazy: Lazy<CommunityFeedViewModel> = viewModel { parametersOf(arguments) }

    /**
     * Stays true unless onCreate finds arguments holding arg_show_as_full_screen_mode.
     */
    var showAsFullScreen: Boolean = true

    /**
     * Launchers are registered as property initializers because registration has to happen before
     * the fragment is started. This one refreshes only on RESULT_OK with messageSent set to true;
     * a missing extra or missing Intent counts as false.
     */
    val messageResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val notifiedCallback = result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra(
            "messageSent", false
        ) == true
        if (notifiedCallback) {
            (getViewModel() as CommunityFeedViewModel).onMessageSent()
        }
    }

    /**
     * Refreshes on any RESULT_OK, whether or not result data came back.
     */
    val secondResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        (getViewModel() as CommunityFeedViewModel).onMessageSent()
    }

    /**
     * Refreshes on RESULT_OK only when the result carries an Intent.
     */
    val thirdResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK
            || result.data == null
        ) return@registerForActivityResult

        (getViewModel() as CommunityFeedViewModel).onMessageSent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When the key is absent, the default of true keeps full-screen mode.
            showAsFullScreen = it.getBoolean("arg_show_as_full_screen_mode", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                CommunityFeedHandler(this@CommunityFeedFragment)
            }
        }
    }

    override fun onStop() {
        // Runs whenever the fragment stops, including when a thread, profile or info screen opened
        // from this feed covers it.
        super.onStop()
        (getViewModel() as CommunityFeedViewModel).markRead()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results posted under this key, such as the post the editor returns, are passed to a
        // CommunityFeedHandler built with this fragment and 0.
        setFragmentResultListener("POST_MESSAGE_REQUEST_KEY") { key, result ->
            CommunityFeedHandler(this, 0).invoke(key, result)
        }

        (getViewModel() as CommunityFeedViewModel).threadToOpen.asStateFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { message ->
                (getViewModel() as CommunityFeedViewModel).threadToOpen.value = null
                // The value must be cleared first. flowWithLifecycle restarts collection each time
                // the view is started again, and a StateFlow replays its current value, so a value
                // left in place would reopen the thread on return.
                openChatThread(message)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        (getViewModel() as CommunityFeedViewModel).profileToOpen.asStateFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { userId ->
                (getViewModel() as CommunityFeedViewModel).profileToOpen.value = null
                // This uses the same reset, so coming back from a profile does not open it again.
                openUserProfile(userId)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The post editor, in the same navigation graph: it hands its post back under
        // POST_MESSAGE_REQUEST_KEY and closes.
        (getViewModel() as CommunityFeedViewModel).joinedState.asStateFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { screen ->
                (getViewModel() as CommunityFeedViewModel).joinedState.value = null
                // Any other non-null screen is cleared and ignored.
                if (screen is NewPostScreen) {
                    // The room id is copied from this fragment's arguments and is put as null if
                    // there are none.
                    findNavController().navigate(R.id.fragment_create_post_message, bundleOf(
                        "arg_chat_room_id" to arguments?.getString("arg_chat_room_id"),
                        "PRE_POPULATED_CHAT_DATA" to screen.prepopulatedData,
                        "MESSAGE_CONTEXT" to screen.messageContext,
                        "arg_use_community_chat_redesign" to true,
                    ))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The community's info screen takes the feed's community as "community_info_data".
        (getViewModel() as CommunityFeedViewModel).communityInfoToOpen.asStateFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { community ->
                (getViewModel() as CommunityFeedViewModel).communityInfoToOpen.value = null
                // The info screen is started from the host activity with no result expected back.
                startActivity(Intent(requireActivity(), CommunityInfoActivity::class.java).putExtra("community_info_data", community))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Because the return type is NavigationEvent, callers cast it back. The cast holds because
     * viewModelLazy only yields CommunityFeedViewModel.
     */
    fun getViewModel(): NavigationEvent {
        return viewModelLazy.value
    }

    /**
     * With a pendingAlert, the approval sheet is shown and the feed is not refreshed. Only a
     * response without an alert reaches onMessageSent.
     */
    fun handleMessageResponse(response: ChatMessageResponse) {
        response.pendingAlert?.let { alert ->
            val fragment = PendingApprovalBottomSheetFragment()
            // Because the sheet is not cancelable, back presses and taps outside it do not dismiss
            // it.
            fragment.isCancelable = false
            fragment.arguments = Bundle().apply {
                putString("arg_title", alert.title)
                putString("arg_body", alert.body)
                putString("arg_cta", alert.cta)
            }
            // Using childFragmentManager ties the sheet to this fragment rather than to the
            // activity.
            fragment.show(childFragmentManager, "PendingApprovalBottomSheetFragment")
            // This returns from handleMessageResponse itself, not just from the let block.
            return
        }
        (getViewModel() as CommunityFeedViewModel).onMessageSent(response = response)
    }

    /**
     * Both branches open ChatThreadActivity; they differ in where the thread extra comes from.
     */
    fun openChatThread(message: ChatMessage) {
        val chatThread = message.thread
        if (chatThread != null) {
            val intent = Intent(activity, ChatThreadActivity::class.java)
            intent.putExtra("chatroomId", chatThread.roomId)
            intent.putExtra("chatThread", chatThread)
            requireActivity().startActivity(intent)
        }
        else {
            // When there is no thread, one is built from the message and the DateManager. Its
            // roomId is used, and chatMessageId is added, which the first branch does not send.
            val thread = ChatThreadActivity.createMockChatThread(message, chatRepositoryLazy.value)
            requireActivity().startActivity(Intent(activity, ChatThreadActivity::class.java).also { intent ->
                intent.putExtra("chatMessageId", message.id)
                intent.putExtra("chatThread", thread)
                intent.putExtra("chatroomId", thread.roomId)
            })
        }
    }

    /**
     * Example: if the UI state's id is "u1" and userId is "u1", MainNavActivity opens on
     * MY_PROFILE. With "u2", or with a null UI state, OtherProfileActivity opens for that id.
     */
    fun openUserProfile(userId: String) {
        val currentUser = (getViewModel() as CommunityFeedViewModel).getUiState().value
        if (currentUser?.id == userId) {
            requireActivity().startActivity(
                MainNavActivity.createIntent(
                    requireActivity(), MainNavActivity.MainTab.MY_PROFILE
                )
            )
        }
        else {
            requireActivity().startActivity(OtherProfileActivity.getIntent(requireActivity(), userId))
        }
    }

}
