/*
 * Shows a chat room's ice breaker screen: three suggested opening lines, a title with a first
 * name, a subtitle with bolded journey names and the other user's avatar, switching between
 * loading, data and error layouts. A Koin view model, built from the ChatRoom passed in the
 * arguments, supplies LiveData that the fragment renders, and every click goes back to that view
 * model. Navigation events from the view model are forwarded to the host context, which onAttach
 * requires to implement InteractionListener. The binding exists only between onCreateView and
 * onDestroyView, and the view observers follow the view lifecycle.
 */
package com.bralador.bralador.fragments.instant.chat.icebreakers

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.FragmentIceBreakersBinding
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreaker
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.utils.exhaustive
import com.bralador.bralador.viewModels.IceBreakersFragmentViewModel
import com.bralador.bralador.viewModels.IceBreakersFragmentViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IceBreakersFragment : Fragment() {


    companion object {
        private const val CHAT_ROOM_EXTRA_PARAM: String = "chat_room_extra_param"

        val TAG: String = IceBreakersFragment::class.java.simpleName

        /** Creates new instance of the fragment */
        fun newInstance(chatRoom: ChatRoom): IceBreakersFragment {
            // The ChatRoom is stored as a Serializable under CHAT_ROOM_EXTRA_PARAM, where the
            // viewModel delegate reads it back; creating the fragment any other way leaves
            // arguments null and hands the view model a null parameter.
            val bundle: Bundle = Bundle()
            bundle.putSerializable(CHAT_ROOM_EXTRA_PARAM, chatRoom)
            return IceBreakersFragment().apply {
                arguments = bundle
            }
        }
    }


    //Listener for this Fragment
    interface InteractionListener {
        /** Called when the user chooses to go straight to the chat */
        fun onSkipToChat()
        /** User clicked one of the IceBreakers */
        fun onIceBreakerSelected(iceBreaker: IceBreaker)
    }


    /**
     * Set in onAttach, which runs before onCreate registers the navigation observer that calls it.
     */
    private lateinit var _interactionListener: InteractionListener

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentIceBreakersBinding? = null
    /**
     * Throws a NullPointerException if read outside the view lifecycle, for example from a late
     * callback after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Lazily created on first access in onCreate, when arguments are already set; parametersOf
     * forwards the deserialized ChatRoom.
     */
    private val viewModel: IceBreakersFragmentViewModel by viewModel<IceBreakersFragmentViewModelImpl> {
        parametersOf(
            arguments?.getSerializable(CHAT_ROOM_EXTRA_PARAM)
        )
    }

    // To store all related objects, mostly needed for onClick inits
    private var _iceBreakerItems: List<IceBreaker> = emptyList()


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A failed cast is rethrown with a message naming the context, so a host that lacks the
        // interface fails at attach time instead of on the first navigation event.
        try {
            _interactionListener = context as InteractionListener
        } catch (ex: ClassCastException) {
            throw ClassCastException(
                "$context must implement IceBreakersFragment.InteractionListener interface "
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initObservers()

        // Runs once per fragment instance, so a recreated view does not trigger a new fetch; the
        // retry button makes the same non-silent call.
        viewModel.fetchData(silently = false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentIceBreakersBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initViewObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view; the view observers stop along with
        // viewLifecycleOwner.
        _binding = null
    }

    private fun initObservers() {
        // The navigation observer uses the fragment itself as lifecycle owner, so it is registered
        // once per instance in onCreate.
        viewModel.getNavigation().observe(this) { navigationTarget ->
            when (navigationTarget) {
                is IceBreakersFragmentViewModelImpl.NavigationTarget.Exit -> {
                    _interactionListener.onSkipToChat()
                }
                is IceBreakersFragmentViewModelImpl.NavigationTarget.ChatAfterIceBreakerClick -> {
                    _interactionListener.onIceBreakerSelected(navigationTarget.clickedIceBreaker)
                }
            }.exhaustive
        }
    }

    private fun initViewObservers() {
        // These observers use the view lifecycle as owner and are registered for each new view,
        // so binding is set whenever they run and a new view receives the latest values.
        viewModel.getMainLayoutType().observe(viewLifecycleOwner) { layoutType ->
            showMainLayoutType(layoutType)
        }

        // Only the first three items are shown, and list[2] throws if fewer arrive; the whole list
        // is kept for the click handlers.
        viewModel.getIceBreakers().observe(viewLifecycleOwner) { list ->
            _iceBreakerItems = list
            binding.apply {
                iceBreaker1.setText(list[0].text)
                iceBreaker2.setText(list[1].text)
                iceBreaker3.setText(list[2].text)
            }

        }

        // These getters may return null, in which case nothing is observed and the view keeps its
        // layout text.
        viewModel.getSubTitleTextData()?.observe(viewLifecycleOwner) { journeys ->
            binding.textViewSubtitle.setText(createSubtitleText(journeys))
        }

        viewModel.getTitleTextData()?.observe(viewLifecycleOwner) { userFirstName ->
            binding.textViewTitle.setText(createTitleText(userFirstName))
        }

        viewModel.getListTitleText()?.observe(viewLifecycleOwner) { text ->
            binding.listTitle.setText(text)
        }

        viewModel.getOtherUserImageUrl()?.observe(viewLifecycleOwner) { url ->
            binding.userImage.setImageUrl(
                url,
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_user_avatar_circle_66
            ))
        }
    }

    /**
     * Bold spans are placed by searching the formatted string for each name. With ["Oslo"],
     * subtitle_1 is formatted and "Oslo" is bolded; with three journeys, only "A, B" is passed to
     * subtitle_3 and bolded as one span.
     */
    private fun createSubtitleText(journeys: List<String>): SpannableString {
        val spannableTitle =
            if (journeys.isEmpty()) {
                SpannableString.valueOf("")
            } else if (journeys.size == 1) {
                val string = getString(R.string.full_screen_icebreakers_subtitle_1, journeys[0])
                // indexOf finds the first occurrence, so the name must appear verbatim in the
                // formatted text; a -1 start would make setSpan throw.
                val startRange = string.indexOf(journeys[0])
                val endRange = startRange + journeys[0].length
                SpannableString(string).apply {
                    setSpan(StyleSpan(Typeface.BOLD), startRange, endRange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else if (journeys.size == 2) {
                val string =
                    getString(R.string.full_screen_icebreakers_subtitle_2, journeys[0], journeys[1])
                val firstStartRange = string.indexOf(journeys[0])
                val firstEndRange = firstStartRange + journeys[0].length
                // If both names are equal, both spans cover the same first occurrence.
                val secondStartRange = string.indexOf(journeys[1])
                val secondEndRange = secondStartRange + journeys[1].length
                SpannableString(string).apply {
                    setSpan(StyleSpan(Typeface.BOLD), firstStartRange, firstEndRange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), secondStartRange, secondEndRange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else if (journeys.size == 3) {
                val journeysString = journeys[0] + ", " + journeys[1]
                val string =
                    getString(R.string.full_screen_icebreakers_subtitle_3, journeysString)
                val startRange = string.indexOf(journeysString)
                val endRange = startRange + journeysString.length
                SpannableString(string).apply {
                    setSpan(StyleSpan(Typeface.BOLD), startRange, endRange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                val journeysString = journeys[0] + ", " + journeys[1]
                // Counts everything past the two named journeys, so five journeys give "A, B" and
                // "3".
                val moreItemsSize = journeys.size - 2

                val string = getString(R.string.full_screen_icebreakers_subtitle_more_than_3,
                    journeysString,
                    moreItemsSize.toString()
                )
                val startRange = string.indexOf(journeysString)
                val endRange = startRange + journeysString.length
                SpannableString(string).apply {
                    setSpan(StyleSpan(Typeface.BOLD), startRange, endRange, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

        return spannableTitle
    }

    /**
     * Inserts [userFirstName] into the title placeholder string
     */
    private fun createTitleText(userFirstName: String): String {
        val string = getString(R.string.full_screen_icebreakers_title_placeholder)
        // String.format fills the resource's format specifier with the name, the same result
        // getString would give with the name as an argument.
        return string.format(userFirstName)
    }

    // Function to show Layout based on it layout type
    private fun showMainLayoutType(type: IceBreakersFragmentViewModelImpl.MainLayoutType) {
        // Each state shows exactly one of the progress bar, the content (list, header and chat
        // button) or the error layout.
        when (type) {
            is IceBreakersFragmentViewModelImpl.MainLayoutType.Data -> {
                binding.apply {
                    progressBar.isVisible = false

                    iceBreakersWrapperLayout.isVisible = true
                    imageTitleWrapperLayout.isVisible = true
                    btnGoToChat.isVisible = true

                    errorLayout.isVisible = false
                }
            }
            is IceBreakersFragmentViewModelImpl.MainLayoutType.Loading -> {
                binding.apply {
                    progressBar.isVisible = true

                    iceBreakersWrapperLayout.isVisible = false
                    imageTitleWrapperLayout.isVisible = false
                    btnGoToChat.isVisible = false

                    errorLayout.isVisible = false
                }
            }
            is IceBreakersFragmentViewModelImpl.MainLayoutType.NetworkError -> {
                binding.apply {
                    progressBar.isVisible = false

                    iceBreakersWrapperLayout.isVisible = false
                    imageTitleWrapperLayout.isVisible = false
                    btnGoToChat.isVisible = false

                    errorLayout.isVisible = true
                    errorTextView.setText(type.errorText)
                }
            }
        }.exhaustive
    }

    private fun initViews() {
        binding.apply {
            // Neither button navigates directly; the view model decides, and the navigation
            // observer calls the listener.
            btnGoToChat.setOnClickListener {
                viewModel.onGoToChatClick()
            }
            btnRetry.setOnClickListener {
                viewModel.fetchData(silently = false)
            }

            iceBreaker1.setOnClickListener {
                // Passes the item together with its 1-based position on screen.
                viewModel.onIceBreakerClick(_iceBreakerItems[0], 1)
            }
            iceBreaker2.setOnClickListener {
                viewModel.onIceBreakerClick(_iceBreakerItems[1], 2)
            }
            iceBreaker3.setOnClickListener {
                viewModel.onIceBreakerClick(_iceBreakerItems[2], 3)
            }
        }


    }
}
