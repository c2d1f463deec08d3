/*
 * Shows a list of open instant-chat requests grouped by how many minutes old they are, switches
 * between a list, an empty layout and a first-timer layout, and opens a personal chat room when
 * accepting a chat succeeds. The view model drives everything through three LiveData streams:
 * screen state, available chats and the accepted-chat result. Chat lists are stamped with elapsed
 * minutes, sorted and interleaved with time headers before reaching the adapter, and adapter
 * clicks go back to the view model. The binding exists only from onCreateView to onDestroyView,
 * and onStart and onStop show and hide the action bar's up arrow in pairs.
 */
package com.bralador.bralador.fragments.instant.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.bralador.bralador.R
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.activities.ScrollChangeListener
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.databinding.FragmentInstantChatHelperBinding
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.network.response.InstantChatAdapterItem
import com.bralador.bralador.network.response.InstantChatItem
import com.bralador.bralador.network.response.InstantChatTimeHeader
import com.bralador.bralador.repositories.model.RepoResponse
import com.bralador.bralador.ui.adapters.AvailableInstantChatsAdapter
import com.bralador.bralador.viewModels.InstantChatHelperState
import com.bralador.bralador.viewModels.InstantChatHelperViewModel
import com.bralador.bralador.viewModels.InstantChatHelperViewModelImpl
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.util.concurrent.TimeUnit

/**
 * Fragment that displays available instant chats.
 */
class InstantChatHelperFragment : BaseFragment(R.layout.fragment_instant_chat_helper) {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep a destroyed
     * view hierarchy.
     */
    private var _binding: FragmentInstantChatHelperBinding? = null
    /**
     * Throws when read outside that window, so every caller must run while the view exists; the
     * observers below are tied to viewLifecycleOwner for this reason.
     */
    private val binding get() = _binding!!

    /**
     * Resolved lazily on first access. The IS_FROM_BUDDY flag is passed as a parameter; it is null
     * when the fragment has no arguments and false when the key is absent.
     */
    private val viewModel: InstantChatHelperViewModel by inject<InstantChatHelperViewModelImpl> {
        parametersOf(arguments?.getBoolean(IS_FROM_BUDDY))
    }

    /**
     * Set only when the host activity implements ScrollChangeListener; otherwise it stays null.
     */
    private var scrollChangeListener: ScrollChangeListener? = null

    private val imageManager by inject<ImageManager>()
    private val logger by inject<Logger>()
    private val analyticsManager by inject<AnalyticsManager>()
    private val dateManager by inject<DateManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle and created with enabled set to false, so it handles
        // back presses only once enabled.
        requireActivity().onBackPressedDispatcher.addCallback(this, false){
            val manager = parentFragmentManager
            // Pops the back stack entry named logTag and everything above it. This works only if
            // the transaction was added under that name.
            manager.popBackStack(logTag, POP_BACK_STACK_INCLUSIVE)
        }.also {
            requireActivity().onBackPressedDispatcher.addCallback(this, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentInstantChatHelperBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservers()
    }

    private fun initView() {
        binding.fichToolbar.secondaryScreenToolbar.apply {
            setTitle(R.string.instant_chat_screen_title)
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener {
                // The toolbar arrow pops the same named entry as the back callback.
                parentFragmentManager.popBackStack(logTag, POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context here is the host activity.
        if (context is ScrollChangeListener) {
            scrollChangeListener = context
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the click listener is set again and the up arrow reappears each
        // time; onStop hides it.
        initViews()
    }

    override fun onStop() {
        super.onStop()
        setHomeAsUpVisibility(false)
    }

    private fun initObservers() {
        // Bound to the view lifecycle, so the observer is removed with the view and receives the
        // latest state again when the view is recreated.
        viewModel.observeScreenState().observe(viewLifecycleOwner, onScreenStateChangedObserver)
        viewModel.observeAvailableChats().observe(viewLifecycleOwner) { chatsList ->
            chatsList?.let { fillAvailableChatsData(it) }
        }
        viewModel.observeAcceptedChat().observe(viewLifecycleOwner) { response ->
            when (response) {
                is RepoResponse.Success -> {
                    logger.e(logTag, "showChatRoom")
                    // Opens the chat room for the accepted chat's id.
                    startActivity(
                        PersonalChatRoomActivity.getIntent(
                            requireActivity(),
                            response.data.id
                        )
                    )
                    // Without this call, the retained Success value would be delivered again when
                    // the view is recreated, and the room would open a second time.
                    viewModel.userNavigatedIntoTheRoom()
                }
                is RepoResponse.Failure -> {
                    onAcceptErrorSnackBar()
                    // Reloads the available chats after a failed accept.
                    viewModel.getAvailableChats()
                }
                // userNavigatedIntoTheRoom clears the value: nothing to show.
                null -> {}
            }
        }
    }

    /**
     * Has the same value as TAG. It serves as both the log tag and the back stack entry name.
     */
    private val logTag = InstantChatHelperFragment::class.java.simpleName

    private fun onAcceptErrorSnackBar() {
        logger.e(logTag, "Can't connect to chat, refresh the screen")
        // Shows nothing if the view is already gone.
        view?.let {
            Snackbar.make(
                it,
                getString(R.string.instant_chat_buddy_not_available),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Each mode sets all three visibilities, so exactly one of the list, the empty layout or the
     * first-timer layout is shown.
     */
    private fun showDefaultMode() {
        binding.fichEmptyLayout.root.visibility = View.GONE
        binding.fichFirstTimerLayout.root.visibility = View.GONE
        binding.fichRecyclerView.visibility = View.VISIBLE
    }

    private fun showNoChatsFoundMode() {
        binding.fichEmptyLayout.root.visibility = View.VISIBLE
        binding.fichFirstTimerLayout.root.visibility = View.GONE
        binding.fichRecyclerView.visibility = View.GONE
    }

    private fun showFirstTimerMode() {
        binding.fichEmptyLayout.root.visibility = View.GONE
        binding.fichFirstTimerLayout.root.visibility = View.VISIBLE

        if (isPromotedBuddy()) {
            binding.fichFirstTimerLayout.apply {
                fichNotify.visibility = View.GONE
                fichNoTitleSpace.visibility = View.VISIBLE
                fichFirstTimerTitle.text = getString(R.string.instant_chat_first_timer_buddy_title)
                fichFirstTimerMessage.text =
                    getString(R.string.instant_chat_first_timer_buddy_message)
            }
        }

        binding.fichRecyclerView.visibility = View.GONE

        // Logged on every delivery of FIRST_TIMER, including the redelivery that follows view
        // re-creation.
        analyticsManager.analyticsEvent(AnalyticsEventType.InstantChatRequestsWelcome)
    }

    private val onScreenStateChangedObserver = Observer<InstantChatHelperState> { state ->
        when (state) {
            InstantChatHelperState.DEFAULT -> showDefaultMode()
            InstantChatHelperState.NO_CHATS_FOUND -> showNoChatsFoundMode()
            InstantChatHelperState.FIRST_TIMER -> showFirstTimerMode()
            else -> {}
        }
    }

    private fun initViews() {
        binding.fichFirstTimerLayout.fichFirstTimerBtn.setOnClickListener {
            // user_type is "buddy" or "helper", depending on isPromotedBuddy.
            val params = HashMap<String, String>().apply {
                put(
                    "user_type",
                    if (isPromotedBuddy()) "buddy" else "helper"
                )
            }
            analyticsManager.analyticsEvent(AnalyticsEventType.InstantChatRequestsStart, params)
            viewModel.letsStartClicked()
        }
        setHomeAsUpVisibility(true)
    }

    private fun setHomeAsUpVisibility(enabled: Boolean) {
        (activity as AppCompatActivity?)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(enabled)
            title = getString(R.string.instant_chat_screen_title)
        }
    }

    private fun fillAvailableChatsData(availableChatsList: List<InstantChatItem>) {
        // Copies the list so sorting does not reorder the caller's list. The items themselves are
        // shared, and their minutes field is overwritten here.
        val chats = ArrayList(availableChatsList)
        val itemsWithHeaders = ArrayList<InstantChatAdapterItem>()

        // Minutes elapsed since each chat request was created
        chats.forEach {
            // For example, a request created 150 seconds ago gives 150000 ms.
            val millisElapsed = System.currentTimeMillis() -
                    dateManager.inputToDateTime(it.createdAt).millis

            // toMinutes truncates, so 150000 ms becomes 2 and anything under 60 seconds becomes 0.
            // A createdAt in the future gives a negative value.
            it.minutes = TimeUnit.MILLISECONDS.toMinutes(millisElapsed).toInt()
        }

        if (chats.size > 1) {
            // Sorts from oldest to newest, so requests with equal minutes end up next to each
            // other.
            chats.sortByDescending { it.minutes }
        }

        // Matches no age of zero or more minutes, so the first chat always gets a header.
        var lastGroupId = -1

        chats.forEach {
            // A header is added only when the minute value changes. Minutes [5, 5, 0] produce:
            // header for 5, chat, chat, "now" header, chat.
            if (it.minutes != lastGroupId) {
                lastGroupId = it.minutes

                val title = if (it.minutes == 0) {
                    getString(R.string.instant_chat_duration_header_now_msg)
                } else {
                    // Inserts the minute count into the string's format placeholder.
                    getString(R.string.instant_chat_duration_header_msg).format(it.minutes)
                }

                itemsWithHeaders.add(InstantChatTimeHeader(title))
            }

            itemsWithHeaders.add(it)
        }

        // Asks the view model for names only while attached to an activity; otherwise an empty map
        // is used.
        val namesMap = activity?.let { viewModel.getLifeChallengesNamesById() } ?: hashMapOf()

        binding.fichRecyclerView.apply {
            // A new layout manager and adapter are built on every delivery instead of updating the
            // existing adapter.
            layoutManager = LinearLayoutManager(context)

            adapter = AvailableInstantChatsAdapter(
                itemsWithHeaders,
                imageManager,
                namesMap
            ) { userId, clickedPosition, buddyId ->
                viewModel.chatClicked(userId, clickedPosition, buddyId)
            }

            attachScrollListener(this)
        }

        // The count includes chats only. For example, three chats in two minute
        // groups report 3.
        analyticsManager.analyticsEvent(
            AnalyticsEventType.InstantChatRequestsPageView,
            mapOf("open_requests" to chats.size.toString())
        )
    }

    private fun isPromotedBuddy() = false

    companion object {
        /**
         * Bundle key shared by newInstance and the viewModel parameter lookup.
         */
        private const val IS_FROM_BUDDY = "IS_FROM_BUDDY"

        /**
         * Defaults to false, which the view model receives as its parameter.
         */
        fun newInstance(isFromBuddy: Boolean = false): InstantChatHelperFragment {
            return InstantChatHelperFragment().also {
                val args = Bundle()

                args.putBoolean(IS_FROM_BUDDY, isFromBuddy)

                it.arguments = args
            }
        }

        /**
         * Public copy of the simple class name, equal to logTag.
         */
        val TAG: String = InstantChatHelperFragment::class.java.simpleName
    }

}
