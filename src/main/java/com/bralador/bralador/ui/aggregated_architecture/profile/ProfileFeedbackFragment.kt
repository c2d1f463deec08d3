/*
 * Shows the feedbacks section and connects a Koin-made view model and adapter to view-scoped
 * LiveData observers. A tap on a feedback goes from the adapter through onItemClick to
 * viewModel.onFeedbackClick, and comes back as navigationAction, which opens OtherProfileActivity.
 * The listener is resolved in onAttach and used for "see all" and for load errors.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile

import com.bralador.bralador.ui.adapters.FeedbacksAdapter as FeedbackListAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralador.bralador.databinding.ProfileFeedbacksLayoutBinding as ProfileFeedbackBinding
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import com.bralador.bralador.viewModels.ProfileFeedbackViewModel
import com.bralador.bralador.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.profile.edit.ProfileEditListener as InteractionInterface
import com.bralador.bralador.viewModels.ProfileFeedbackViewModelImpl as MembershipViewModel

/**
 * The profile's feedbacks section: up to three positive feedbacks of the "user_id" argument's user,
 * with a "see all" action handed to the parent's InteractionInterface (onComplete), which also hears
 * a failed load (onFailure). The section hides itself when there is nothing to show.
 */
class ProfileFeedbackFragment : BaseFragment() {

    /**
     * Resolved in onAttach and used with !!, which relies on onAttach having succeeded.
     */
    private var interactionListener: InteractionInterface? = null
    private var binding : ProfileFeedbackBinding? = null

    /**
     * The view model is created with this fragment's "user_id" argument.
     */
    private val viewModelLazy: Lazy<MembershipViewModel> = viewModel { parametersOf(arguments?.getString("user_id")) }
    /**
     * The adapter is created only on first .value, in onViewCreated, so onItemClick, declared
     * below, is already initialized when it is passed in.
     */
    private val adapterLazy: Lazy<FeedbackListAdapter> = inject { parametersOf(onItemClick) }
    /**
     * Also lazy: the view model is built only on the first tap, or on the first read in
     * onViewCreated, whichever comes first.
     */
    private val onItemClick: (String) -> Unit = { userId -> viewModelLazy.value.onFeedbackClick(userId) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment wins over the activity; if neither implements the interface,
        // attaching fails with ClassCastException.
        this.interactionListener = if (this.parentFragment is InteractionInterface){
            parentFragment as InteractionInterface?
        }else{
            if (context is InteractionInterface){
                context
            }else{
                throw ClassCastException(
                    "Nor parent fragment or activity are instances of ProfileFeedbackFragment.InteractionInterface")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ProfileFeedbackBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This first .value read creates the adapter together with its click callback.
        binding!!.ffRecyclerView.adapter = adapterLazy.value
        binding!!.ffSeeAll.setOnClickListener { interactionListener!!.onComplete() }
        val viewModel = viewModelLazy.value


        // The count fills the title's format placeholder, so an amount of 12 appears inside the
        // community feedback title text.
        viewModel.totalFeedbacksAmount.observe(viewLifecycleOwner, androidx.lifecycle.Observer { amount: Int ->
            binding!!.ffTitle.text = getString(R.string.pff_menu_title_community_feedback_placeholder, amount)
        })

        viewModel.feedbacks.observe(viewLifecycleOwner, androidx.lifecycle.Observer { feedbackItemList ->
            adapterLazy.value.notifyChanges(feedbackItemList)
        })

        viewModel.showSeeAllButton.observe(viewLifecycleOwner, androidx.lifecycle.Observer { show ->
            binding!!.ffSeeAll.visibility = if (show) View.VISIBLE else View.GONE
        })

        // Nothing to show hides the section; a failed load is handed to the parent.
        viewModel.viewState.observe(viewLifecycleOwner, androidx.lifecycle.Observer { state ->
            binding!!.root.visibility = if (state is ProfileFeedbackViewModel.ViewState.Data) View.VISIBLE else View.GONE
            // An Error both hides the section (it is not Data) and passes its error to the
            // listener.
            if (state is ProfileFeedbackViewModel.ViewState.Error) interactionListener!!.onFailure(state.error)
        })

        // A tapped feedback opens its writer's profile.
        viewModel.navigationAction.observe(viewLifecycleOwner, androidx.lifecycle.Observer { target ->
            if (target is ProfileFeedbackViewModel.NavigationTarget.OtherUserProfile) {
                startActivity(OtherProfileActivity.getIntent(requireContext(), target.userId))
            }
        })
    }

    /**
     * Drops the binding; every binding!! in the observers above assumes this has not yet run for
     * the current view.
     */
    override fun releaseResources() {
        binding = null
    }

}
