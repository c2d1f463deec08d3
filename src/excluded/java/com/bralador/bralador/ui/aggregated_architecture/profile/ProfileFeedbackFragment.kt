package com.bralador.bralador.ui.aggregated_architecture.profile

import adapters.FeedbackListAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.ProfileFeedbackBinding
import com.bralador.bralador.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import profile.InteractionInterface
import app.chat7.MembershipViewModel

/**
 * Lists feedback items with one action button. It leaves through InteractionInterface when the
 * view model sends a command.
 */
class ProfileFeedbackFragment : BaseFragment() {

    private var interactionListener: InteractionInterface? = null
    private var binding : ProfileFeedbackBinding? = null

    /**
     * The view model is created with this fragment's arguments.
     */
    private val viewModelLazy: Lazy<MembershipViewModel> = viewModel { parametersOf(arguments) }
    /**
     * The lambda is only read when the adapter is first resolved in onViewCreated. By then
     * onItemClick, declared below, is already initialized.
     */
    private val adapterLazy: Lazy<FeedbackListAdapter> = inject { parametersOf(onItemClick) }
    private val onItemClick: (Int) -> Unit = { position -> viewModelLazy.value.onItemClick(position) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is preferred over the host activity. If neither implements the
        // interface, attaching fails with ClassCastException.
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

        binding = ProfileFeedbackBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.list.adapter = adapterLazy.value
        binding!!.action.setOnClickListener { viewModelLazy.value.onActionClick() }
        val viewModel = viewModelLazy.value


        // All observers are bound to viewLifecycleOwner, so they stop before the view and its
        // binding go away.
        viewModel.uiActionContentSource.observe(viewLifecycleOwner, androidx.lifecycle.Observer { buttonLabelString: String ->
            binding!!.action.text = buttonLabelString
        })

        viewModel.uiContentSource.observe(viewLifecycleOwner, androidx.lifecycle.Observer { feedbackItemList ->
            adapterLazy.value.items = feedbackItemList
        })

        viewModel.uiEmailStarsCountContentSource.observe(viewLifecycleOwner, androidx.lifecycle.Observer { stars ->
            binding!!.emailStars.text = stars.toString()
        })

        viewModel.uiGpsStarsCountContentSource.observe(viewLifecycleOwner, androidx.lifecycle.Observer { })

        // Any command emission exits; its value is ignored.
        viewModel.uiCommandSource.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            interactionListener!!.exit()
        })
    }

    /**
     * After this, binding is null and the binding!! accesses above would throw.
     */
    override fun releaseResources() {
        binding = null
    }

}
