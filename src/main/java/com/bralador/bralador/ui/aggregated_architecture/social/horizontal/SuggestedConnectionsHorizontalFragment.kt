/*
 * Takes its adapter from Koin, with the view model as the interaction listener and the view's
 * lifecycle scope, then observes five LiveData streams of the view model. The layout state and the
 * suggestion list both decide the section's visibility through section(), so whichever emits last
 * wins. section() asks the parent HomeFragment to show or hide SOCIAL_FEED, rather than changing
 * this fragment's own view. Navigation targets start the profile or the personal chat activity.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.horizontal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralador.bralador.R
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.databinding.SuggestedConnectionsHorizontalLayoutBinding
import com.bralador.bralador.fragments.HomeFragment
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import com.bralador.bralador.viewModels.BaseViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A home section hosted by HomeFragment: the server's suggested connections (social feed, home
 * page) in a horizontal list. The section hides on a load error or an empty list; a card opens the
 * user's profile, and a call to action that answers a room opens that personal chat.
 */
class SuggestedConnectionsHorizontalFragment : BaseFragment() {

    /**
     * Declared as the interface type but created as the Impl class.
     */
    private val viewModel: SuggestedConnectionsHorizontalViewModel by viewModel<SuggestedConnectionsHorizontalViewModelImpl>()

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    var binding: SuggestedConnectionsHorizontalLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SuggestedConnectionsHorizontalLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept as a local only; the suggestions observer captures it.
        val adapter: SuggestedConnectionsHorizontalAdapter = get { parametersOf(viewModel, viewLifecycleOwner.lifecycleScope) }
        // The layout manager has to be set before the adapter: the adapter's
        // onAttachedToRecyclerView casts it to LinearLayoutManager.
        binding!!.suggestedConnectionsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.suggestedConnectionsList.adapter = adapter

        // Every state except Error shows the section, Loading included.
        viewModel.layoutState.observe(viewLifecycleOwner) { state ->
            if (state is BaseViewModel.LayoutState.Error) section(false) else section(true)
        }
        viewModel.suggestions.observe(viewLifecycleOwner) { suggestions ->
            // An empty list hides the section and still clears the adapter.
            section(suggestions.isNotEmpty())
            // notifyChanges submits to the adapter's AsyncListDiffer, which diffs off the main
            // thread.
            adapter.notifyChanges(suggestions)
        }
        // The title comes from the view model, not from a resource.
        viewModel.title.observe(viewLifecycleOwner) { binding?.schfTitle?.text = it }
        // A null value means no error and shows nothing.
        viewModel.errorToast.observe(viewLifecycleOwner) { error ->
            if (error != null) Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show()
        }
        // Targets other than a profile or a chat room are ignored.
        viewModel.navigation.observe(viewLifecycleOwner) { target ->
            when (target) {
                is SuggestedConnectionsHorizontalViewModel.NavigationTarget.UserProfile ->
                    startActivity(OtherProfileActivity.getIntent(requireActivity(), target.userId))
                is SuggestedConnectionsHorizontalViewModel.NavigationTarget.ChatRoom ->
                    startActivity(PersonalChatRoomActivity.getIntent(requireActivity(), conversationId = target.roomId))
                else -> Unit
            }
        }
    }

    /**
     * Outside a HomeFragment parent this does nothing, and the section's visibility stays as it
     * is.
     */
    private fun section(show: Boolean) {
        val home = parentFragment as? HomeFragment ?: return
        if (show) home.showSection(HomeComponentsTypes.SOCIAL_FEED) else home.hideSection(HomeComponentsTypes.SOCIAL_FEED)
    }
}
