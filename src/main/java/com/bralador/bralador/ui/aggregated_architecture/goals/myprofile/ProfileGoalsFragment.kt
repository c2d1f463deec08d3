/*
 * Shows the profile's goals list and is the parent GoalEditDeleteDialogFragment requires. The view
 * model and the adapter take their Koin parameters from a ProfileGoalsArgsProvider on this
 * fragment, with 0 and 1 passed. goals goes to a DispatchLambda wrapped as an Observer, while
 * layoutState and localNavigation go to GoalsDialogObserver instances. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.myprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ProfileUserGoalsLayoutBinding
import com.bralador.bralador.base.v2.BaseFragment
import ms.DispatchLambda
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsAdapter as GoalsAdapter
import app.goals.GoalsDialogObserver
import app.goals.ProfileGoalsArgsProvider
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileUserGoalsViewModelImpl as ProfileGoalsViewModel

class ProfileGoalsFragment : BaseFragment(R.layout.profile_user_goals_layout) {

    val viewModel by viewModel<ProfileGoalsViewModel>(parameters = ProfileGoalsArgsProvider(this, 0))

    /**
     * Lazy, so it is first built when onViewCreated assigns it to the list.
     */
    val adapter by inject<GoalsAdapter>(parameters = ProfileGoalsArgsProvider(this, 1))

    var binding: ProfileUserGoalsLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileUserGoalsLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps no view references once the view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.pmuglRecyclerView.adapter = adapter

        with(viewModel) {
            // The method reference is turned into an Observer, and each new view gets a fresh
            // DispatchLambda.
            goals.observe(viewLifecycleOwner, Observer<Any?>(DispatchLambda(this@ProfileGoalsFragment, 18)::invoke))
            layoutState.observe(viewLifecycleOwner, GoalsDialogObserver(this@ProfileGoalsFragment, 0))
            localNavigation.observe(viewLifecycleOwner, GoalsDialogObserver(this@ProfileGoalsFragment, 1))
        }
    }

}
