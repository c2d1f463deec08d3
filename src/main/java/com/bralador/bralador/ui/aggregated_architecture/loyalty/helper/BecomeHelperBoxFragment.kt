package com.bralador.bralador.ui.aggregated_architecture.loyalty.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralador.bralador.activities.loyalty.LoyaltyProgressActivity
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.databinding.BecomeAHelperBoxLayoutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A home section hosted by HomeFragment: the box that invites the user to become a helper; its
 * action opens the loyalty (helper) programme once the user is loaded.
 */
class BecomeHelperBoxFragment : BaseFragment() {

    private val viewModel: BecomeHelperBoxViewModel by viewModel<BecomeHelperBoxViewModelImpl>()

    private var binding: BecomeAHelperBoxLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BecomeAHelperBoxLayoutBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.bahbActionButton?.setOnClickListener { viewModel.onBecomeHelperBoxClicked() }
        // Observed so that the view model holds the user that its click checks.
        viewModel.myUser.observe(viewLifecycleOwner) { }
        viewModel.navigation.observe(viewLifecycleOwner) { target ->
            if (target is BecomeHelperBoxViewModel.NavigationTarget.LoyaltyScreen) {
                startActivity(LoyaltyProgressActivity.createIntent(requireContext()))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
