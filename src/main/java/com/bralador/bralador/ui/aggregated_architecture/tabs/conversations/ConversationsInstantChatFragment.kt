/*
 * Drives the instant-chat header on the conversations screen. It turns one view model's states
 * into which of the buddy header, helper header, first-time helper panel and lock overlays are
 * visible. Clicks go to `MainInstantChatViewModel`, which answers through `LiveData` streams: view
 * state, navigation target, lock state, helper chat count, search text and errors. Badge state and
 * swap clicks come through a `MainNavViewModelImpl` shared with the host activity. Mode switches
 * and the helper screen are handed to the host through `InteractionInterface`, which `onAttach`
 * requires.
 */
package com.bralador.bralador.ui.aggregated_architecture.tabs.conversations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import com.bralador.bralador.R
import com.bralador.bralador.activities.PayWallActivity
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.databinding.ConversatiosInstantChatFragmentBinding
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.utils.setSafeOnClickListener
import com.bralador.bralador.viewModels.MainInstantChatViewModel
import com.bralador.bralador.viewModels.MainInstantChatViewModelImpl
import com.bralador.bralador.viewModels.MainNavViewModelImpl
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.billing.BillingRepo
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ConversationsInstantChatFragment :
    BaseFragment(R.layout.conversatios_instant_chat_fragment) {

    /**
     * Holds a value only between `onCreateView` and `onDestroyView`. Every observer is bound to
     * `viewLifecycleOwner`, so none of them reads `binding` after it has been cleared.
     */
    private var _binding: ConversatiosInstantChatFragmentBinding? = null

    /**
     * Throws a `NullPointerException` if used before `onCreateView` or after `onDestroyView`.
     */
    private val binding get() = _binding!!

    //region ViewModels
    private val mainViewModel by sharedViewModel<MainNavViewModelImpl> { parametersOf(false) }
    private val viewModel: MainInstantChatViewModel by viewModel<MainInstantChatViewModelImpl>()
    //endregion

    private val storeManager by inject<StoreManager>()

    /**
     * Assigned in `onAttach` and read only when a navigation target arrives.
     */
    private lateinit var interactionInterface: InteractionInterface

    /**
     * Records whether the current view has had its first lock emission. The first emission sets
     * both lock layouts; later emissions set only the layout matching the current state.
     */
    private var initAllStateLocksVisibility = false

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Resetting the flag means a recreated view sets both lock overlays again on its first
        // lock value.
        initAllStateLocksVisibility = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the fragment manager adds the returned view to the
        // container.
        _binding = ConversatiosInstantChatFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initView()
        // The lock comes with the membership's system locks, which nothing loaded yet otherwise.
        viewLifecycleOwner.lifecycleScope.launch { get<BillingRepo>().initiate() }
    }

    //region Override methods
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the host context is checked. A host that does not implement the interface fails at
        // attach time rather than at the first navigation.
        if (context is InteractionInterface) {
            interactionInterface = context
        } else {
            throw ClassCastException("Nor parent fragment or activity are instances of ConversationsInstantChatFragment.InteractionInterface")
        }
    }

    override fun onStart() {
        // Tells the view model the fragment is visible while started; `onStop` clears this, so the
        // flag follows `onStart` and `onStop` as a pair.
        viewModel.setIsInstantChatFragmentVisibility(true)
        super.onStart()
    }

    override fun onStop() {
        viewModel.setIsInstantChatFragmentVisibility(false)
        super.onStop()
    }
    //endregion

    //region Init methods
    private fun initView() {
        binding.cicfConversationHeaderContainer.setSafeOnClickListener {
            viewModel.onHeaderClicked()
            // A header tap also clears the badge in the shared view model, which hides the
            // indicator through the badge observer.
            mainViewModel.changeInstantChatBadgeState(false)
        }
        binding.cicfInstantBuddyCancelSearchLayout.setSafeOnClickListener {
            viewModel.onCancelButtonClick()
        }
        // Both swap buttons call the same handler. The view model picks the direction and answers
        // with `ShowSwapToHelper` or `ShowSwapToBuddy`.
        binding.cicfHelperSwapButton.setSafeOnClickListener {
            viewModel.onSwapMenuClick()
        }
        binding.cicfBuddySwapButton.setSafeOnClickListener {
            viewModel.onSwapMenuClick()
        }
        binding.conversationHelperContainer.cicfFirstTimeHelperGotItButton.setSafeOnClickListener { viewModel.onFirstTimeHelperClick() }
    }

    private fun initObservers() {
        mainViewModel.instantChatsBadgeStateLiveData.observe(viewLifecycleOwner) {
            // True shows the indicator and forces the active icon. False only hides the indicator
            // and leaves the icon as the helper-count observer last set it.
            if (it) {
                binding.cicfInstantHelperIndicator.visibility = View.VISIBLE
                binding.cicfInstantHelperImage.setImageResource(R.drawable.ic_instant)
            } else {
                binding.cicfInstantHelperIndicator.visibility = View.GONE
            }
        }

        // A swap action confirmed through the shared view model, for example from a popup owned by
        // the host, is forwarded to this fragment's view model.
        mainViewModel.instantChatSwapModeClickObserver.observe(viewLifecycleOwner) {
            onSwapPopUpActionButtonClick()
        }


        viewModel.viewState.observe(viewLifecycleOwner) { newViewState ->
            onViewStateChanged(newViewState)
        }


        viewModel.navigationTarget.observe(viewLifecycleOwner) { target ->
            onNavigationStateChanged(target)
        }


        viewModel.lockState.observe(viewLifecycleOwner) { isLocked ->
            onLockStateChanged(isLocked)
        }

        viewModel.helperChatsCount.observe(viewLifecycleOwner) { chatCount ->
            onHelpersChatCounterUpdated(chatCount)
        }

        // Search text is shown only while in `SearchingState`. In any other state the label keeps
        // the text that `exitLoadingState` wrote.
        viewModel.observeSearchDelay.observe(viewLifecycleOwner) { text ->
            if (viewModel.viewState.value == MainInstantChatViewModel.ViewState.SearchingState) binding.cicfInstantBuddyText.text = text
        }

        viewModel.errors().observe(viewLifecycleOwner) { error ->
            if (error != null) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show()
                viewModel.onErrorShown()
            }
        }
    }
    //endregion

    private fun onLockStateChanged(isLocked: Boolean?) {
        // A null `isLocked` counts as unlocked. Example: the first value `true` shows both
        // overlays. A later `false` while in `HelperState` hides only the helper overlay, so the
        // buddy overlay stays visible. `SearchingState` and `OffState` leave both overlays as they
        // are.
        if (!initAllStateLocksVisibility) {
            initAllStateLocksVisibility = true
            binding.cicfLockBuddyLayout.setVisibility(if (isLocked == true) View.VISIBLE else View.GONE)
            binding.cicfLockHelperLayout.setVisibility(if (isLocked == true) View.VISIBLE else View.GONE)
        } else {
            when (viewModel.viewState.value) {
                is MainInstantChatViewModel.ViewState.DefaultState -> {
                    binding.cicfLockBuddyLayout.setVisibility(if (isLocked == true) View.VISIBLE else View.GONE)
                }
                is MainInstantChatViewModel.ViewState.HelperState -> {
                    binding.cicfLockHelperLayout.setVisibility(if (isLocked == true) View.VISIBLE else View.GONE)
                }
                is MainInstantChatViewModel.ViewState.FirstTimeHelper -> {
                    binding.cicfLockHelperLayout.setVisibility(if (isLocked == true) View.VISIBLE else View.GONE)
                }
                else -> {}
            }
        }
    }

    //region Observers methods
    private fun onNavigationStateChanged(navigationTarget: MainInstantChatViewModel.NavigationTarget) {
        // `OpenHelperScreen` passes true as `isFromBuddy`. Swap targets pass screen mode 1 for
        // helper and 0 for buddy to the host.
        when (navigationTarget) {
            is MainInstantChatViewModel.NavigationTarget.ChatRoom -> {
                openChatRoomFoundByID(navigationTarget.chatRoomId)
            }
            is MainInstantChatViewModel.NavigationTarget.OpenHelperScreen -> {
                interactionInterface.onHelpSomeoneClick(true)
            }
            is MainInstantChatViewModel.NavigationTarget.ShowPayWall -> {
                startActivity(PayWallActivity.getIntent(requireContext()))
            }

            is MainInstantChatViewModel.NavigationTarget.ShowSwapToHelper -> {
                interactionInterface.onSwapModeClick(1)
            }
            is MainInstantChatViewModel.NavigationTarget.ShowSwapToBuddy -> {
                interactionInterface.onSwapModeClick(0)
            }
            else -> {}
        }
    }

    private fun onHelpersChatCounterUpdated(chatCount: Int) {
        // The count is passed both as the plural quantity and as the format argument. For example,
        // 3 selects the plural form for 3 and inserts "3". Zero or negative counts show the empty
        // title and the idle icon.
        if (chatCount > 0) {
            binding.cicfInstantHelperText.text = resources.getString(R.string.instant_chat_conversations_header_helper)
            binding.cicfInstantHelperWaiting.visibility = View.VISIBLE
            binding.cicfInstantHelperWaiting.text = resources.getQuantityString(R.plurals.instant_chat_conversations_header_helper_waiting, chatCount, chatCount)
            binding.cicfInstantHelperImage.setImageResource(R.drawable.ic_instant)
        } else {
            binding.cicfInstantHelperText.text = resources.getString(R.string.instant_chat_empty_title)
            binding.cicfInstantHelperWaiting.visibility = View.GONE
            binding.cicfInstantHelperImage.setImageResource(R.drawable.ic_instant_idle)
        }
    }

    private fun onViewStateChanged(viewState: MainInstantChatViewModel.ViewState) {
        // `OffState` is the only state that touches the outer header container here.
        when (viewState) {

            MainInstantChatViewModel.ViewState.OffState -> {
                binding.cicfConversationHeaderContainer.visibility = View.GONE
            }
            is MainInstantChatViewModel.ViewState.DefaultState -> {
                binding.cicfHelperHeaderContainer.visibility = View.GONE
                binding.cicfBuddyHeaderContainer.visibility = View.VISIBLE
                binding.conversationHelperContainer.cicfFirstTimeHelperContainer.visibility = View.GONE
                // Entering `DefaultState` clears any search UI left from `SearchingState` before
                // the buddy swap button is set.
                exitLoadingState()
                // The buddy swap button shows only for a promoted buddy. `enterLoadingState` hides
                // it, and the next `DefaultState` restores it from this flag.
                binding.cicfBuddySwapButton.setVisibility(if (viewState.isPromotedBuddy) View.VISIBLE else View.GONE)
            }
            is MainInstantChatViewModel.ViewState.HelperState -> {
                binding.cicfHelperHeaderContainer.visibility = View.VISIBLE
                binding.cicfBuddyHeaderContainer.visibility = View.GONE
                binding.conversationHelperContainer.cicfFirstTimeHelperContainer.visibility = View.GONE
            }
            is MainInstantChatViewModel.ViewState.SearchingState -> {
                enterLoadingState()
            }
            is MainInstantChatViewModel.ViewState.FirstTimeHelper -> {
                // Only the first-time panel is shown here; the buddy and helper headers stay as
                // the previous state left them.
                binding.conversationHelperContainer.cicfFirstTimeHelperContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The search UI is cleared before the lookup, so a match ends the searching display even
     * before the room resolves.
     */
    private fun openChatRoomFoundByID(id: String) {
        exitLoadingState()
        // Resolves the room from a user id through a callback; the chat room activity is started
        // with the resolved `room.id`, not the id received.
        storeManager.getChatRoomWithUserId(id) { room ->
            startActivity(
                PersonalChatRoomActivity.getIntent(
                    requireActivity(),
                    room.id
                )
            )
        }
    }

    private fun onSwapPopUpActionButtonClick() {
        viewModel.onSwapMenuActionButtonClick()
    }
    //endregion

    private fun exitLoadingState() {
        binding.cicfInstantBuddyCancelSearchLayout.visibility = View.GONE
        // Restores the default buddy label that `enterLoadingState` replaced.
        binding.cicfInstantBuddyText.text = getString(R.string.instant_chat_conversations_header_buddy)
    }

    private fun enterLoadingState() {
        binding.cicfInstantBuddyCancelSearchLayout.visibility = View.VISIBLE
        binding.cicfInstantBuddyText.text = getString(R.string.instant_chat_searching_title)

        // Hiding the swap button while searching keeps a swap from starting mid-search.
        if (binding.cicfBuddySwapButton.isVisible) {
            binding.cicfBuddySwapButton.visibility = View.GONE
        }
    }

    /**
     * Must be implemented by the host activity, as `onAttach` enforces.
     */
    interface InteractionInterface {
        fun onHelpSomeoneClick(isFromBuddy: Boolean)
        fun onSwapModeClick(screenMode: Int)
    }

    companion object {
        /**
         * A fixed tag string for callers to use, for example when adding this fragment to a
         * fragment manager.
         */
        val TAG: String = "ConversationsInstantChatFragment"

        fun newInstance() = ConversationsInstantChatFragment()
    }

}
